/*
 * Shows a vertical, one-page-at-a-time video feed and plays whichever item is snapped into view.
 * Each page offers profile, follow, like, recommend, comment and share actions. The feed is
 * fetched from one of several server endpoints chosen by the "index" argument and kept in mData.
 * The comment panel lists text and voice comments: voice comments play through the shared
 * MusicManager, and new voice comments go through a chain of record WAV, fetch temporary storage
 * credentials, upload, then post a comment carrying the uploaded file's URL. Most actions read
 * mData at mCurrentPosition, so both must stay in step with the visible page.
 */
package com.fendenor.practice.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzx.starrysky.ext.PlaybackStateCompatExt;
import com.lzx.starrysky.manager.MediaSessionConnection;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.manager.OnPlayerEventListener;
import com.lzx.starrysky.model.SongInfo;
import com.lzy.okgo.utils.HttpUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.common.recorderlib.RecordManager;
import com.fendenor.practice.common.recorderlib.recorder.RecordConfig;
import com.fendenor.practice.common.recorderlib.recorder.RecordHelper;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordResultListener;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordStateListener;
import com.fendenor.practice.common.recorderlib.utils.Logger;
import com.fendenor.practice.constant.StringConstants;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.CommentListResult;
import com.fendenor.practice.model.bean.VideoPlayerBean;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.fendenor.practice.ui.adapter.CommentAdapter;
import com.fendenor.practice.ui.adapter.TikTokAdapter;
import com.fendenor.practice.ui.dialog.CommentPressDialog;
import com.fendenor.practice.ui.view.MyJZ;
import com.fendenor.practice.ui.view.MyRecyclerView;
import com.fendenor.practice.ui.view.OnTopLis;
import com.fendenor.practice.ui.view.PressedView;
import com.fendenor.practice.ui.widget.OnViewPagerListener;
import com.fendenor.practice.ui.widget.ViewPagerLayoutManager;
import com.fendenor.practice.utils.DateUtils;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.utils.SoftKeyBoardListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTopLis so the list can report a pull at the top (onTop), and OnPlayerEventListener
 * so the end of voice-comment playback can reset the play icon.
 */
public class VideoPlayerFrag extends BaseFragment implements OnTopLis, OnPlayerEventListener {

    private SoftKeyBoardListener softKeyBoardListener;
    private TikTokAdapter mAdapter;
    /**
     * Read from the "isFollowShow" argument and passed into TikTokAdapter; defaults to false.
     */
    private boolean isFollowShow = false;

    @BindView(R.id.rl_list)
    MyRecyclerView rl_list;
    /**
     * Feed data shared by reference with mAdapter; getData appends or prepends to it, and adapter
     * positions index straight into it.
     */
    private List<VideoPlayerBean.VideoItemBean> mData;
    /**
     * Page whose video was last started; updated only in onPageSelected when the page changes.
     * like, recommend, follow and comment all target mData at this index.
     */
    private int mCurrentPosition;
    /**
     * Feed source from the "index" argument (0 when missing); getData maps it to an endpoint and
     * TikTokAdapter also receives it.
     */
    int index = 0;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.recorderview)
    PressedView recorderview;
    @BindView(R.id.iv_mode)
    CheckBox iv_mode;
    @BindView(R.id.et_context)
    EditText et_context;
    @BindView(R.id.recycler_view)
    RecyclerView rv_comment;
    @BindView(R.id.commit)
    View commit;
    @BindView(R.id.tv_shape)
    TextView tv_shape;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Singleton recorder; initRecord reconfigures it and replaces its listeners each time the
     * comment panel opens.
     */
    final RecordManager recordManager = RecordManager.getInstance();
    /**
     * Length of the current recording, fed by onTimeChanged and reset to 0 just before recording
     * starts. Recordings under 1 are rejected before upload, and the value is sent as "longtime".
     */
    int seconds = 0;
    ViewPagerLayoutManager layoutManager;
    String videoId;
    private Animation showAction;
    CommentAdapter commentAdapter;
    CommentListResult commentListResult;
    AudioManager audioManager;
    List<SongInfo> list;
    ImageView ivPlay;
    /**
     * Comment position whose voice clip was last toggled; -1 means nothing has been played since
     * the fragment was created.
     */
    int currentPos = -1;
    /**
     * True while page 0 is selected; onTop only loads newer items in that case.
     */
    boolean isTop = true;
    File recordFile;
    /**
     * Public URL of the uploaded voice file, computed in uploadFile and sent as "voice" by comment
     * with type 1.
     */
    String updateUrl;
    JSONObject stsCredentials;
    /**
     * Outcome of the last recording gesture: 0 started, 1 released normally, 2 cancelled. The
     * result listener uploads only when it is 1.
     */
    int state = 0;
    CommentPressDialog pressDialog = null;
    /**
     * Visibility flag: taken from the "fromSVP" argument (default true), then overwritten by
     * setUserVisibleHint. onInitComplete auto-plays only when it is true.
     */
    boolean isVB = true;
    /**
     * Reply target set by long-press option 0; comment sends c_uid and c_id only when isRepleMode
     * is on and the value is non-empty.
     */
    String c_uid;
    String c_id;
    String look_uid;
    /**
     * When true, comment attaches the reply target. It is cleared when the keyboard hides, unless
     * the hide was caused by the voice/text mode switch.
     */
    boolean isRepleMode = false;
    /**
     * Set by the mode checkbox so the keyboard hide it triggers does not drop reply mode;
     * keyBoardHide and keyBoardShow both clear it again.
     */
    boolean isChangeModeClicked = false;

    /**
     * Share result handler: a toast on success, and on error a toast showing the throwable's
     * message. Start and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            RxToast.normal("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            RxToast.normal(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

    };


    /**
     * Bundle keys read later: "index", "look_uid", "fromSVP", "isFollowShow" in getView and "vid"
     * in initData.
     */
    public static VideoPlayerFrag newInstance(Bundle bundle) {
        VideoPlayerFrag f = new VideoPlayerFrag();
        f.setArguments(bundle);
        return f;
    }


    /**
     * Reads the arguments before initData, which needs index and isFollowShow to build the adapter
     * and choose the endpoint.
     */
    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            look_uid = getArguments().getString("look_uid");

            isVB = getArguments().getBoolean("fromSVP", true);
            isFollowShow = getArguments().getBoolean("isFollowShow", false);
        }
        return inflater.inflate(R.layout.frag_video_player, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new TikTokAdapter(R.layout.item_video_player, mData, index, isFollowShow);
        layoutManager = new ViewPagerLayoutManager(requireContext(), RecyclerView.VERTICAL);
        setSoftKeyBoardListener();

        rl_list.setLayoutManager(layoutManager);
        rl_list.setAdapter(mAdapter);
        rl_list.setLis(this);

        if (getArguments() != null) {
            videoId = getArguments().getString("vid");
        }

        // Initial load with isFirst and isBottom both true: getData drops the first returned item
        // and adds the rest. For example, a response of [A,B,C] gives mData [B,C].
        getData(true, videoId, true, true);


        // Avatar, like, comment and share use the clicked position; follow and recommend use
        // mCurrentPosition.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_avatar:
                    Intent intent = new Intent(requireActivity(), ScanInfoAct.class);
                    intent.putExtra("uid", mData.get(position).stu_uid);
                    startActivity(intent);
                    break;
                case R.id.iv_follow:
                    follow(mData.get(mCurrentPosition).stu_uid, view);
                    break;
                case R.id.iv_zan:
                    like(mData.get(position).video_id, view, 0, "");
                    break;
                case R.id.tb_follow:
                    recommend(mData.get(mCurrentPosition).video_id, view);
                    break;
                case R.id.tv_comment:
                    // Opens the panel first so commentAdapter exists, then like with type 1
                    // fetches the comment list into it.
                    showCommitDialog();
                    like(mData.get(position).video_id, null, 1, "");
                    break;
                case R.id.tv_share:
                    share(mData.get(position).video_url, mData.get(position).video_name, mData.get(position).portrait);
                    break;
                default:
                    break;
            }
        });

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Auto-plays page 0 only when visible. Its saved progress is cleared first so it
                // starts from the beginning.
                if (!isVB)
                    return;
                if (mData != null && mData.size() > 0) {
                    Jzvd.clearSavedProgress(requireContext(), mData.get(0).video_url);
                    startPlay(0);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Marks that a release happened; the next onPageSelected skips the load-more check
                // and then clears the flag.
                isPage = true;
                if (commentAdapter != null) {
                    // Empties the comment list so the previous video's comments are not shown for
                    // the next one.
                    commentAdapter.setNewData(null);
                }
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Clears stored progress so every selected page plays from the start rather than
                // resuming.
                Jzvd.clearSavedProgress(requireContext(), mData.get(position).video_url);
                isTop = position == 0;
                // Restarts playback only when the page really changed, so reselecting the same
                // page does not restart its video.
                if (mCurrentPosition != position) {
                    startPlay(position);
                    mCurrentPosition = position;
                }
                // Load-more on reaching the bottom, keyed by the last video's id. getData drops
                // the first returned item and then appends only index 1 of the rest. For example,
                // [L,X,Y] becomes [X,Y] and Y is appended, so at least three items are needed to
                // add one.
                if (isBottom && !isPage) {
                    getData(false, mData.get(mData.size() - 1).video_id, false, true);
                }
                isPage = false;
            }
        });

        // Calls the layout manager's goPos1.
        button.setOnClickListener(v -> {
            layoutManager.goPos1();
        });
    }

    /**
     * Lifts the comment bar above the soft keyboard by padding it by the keyboard height and shows
     * the send button. On hide it restores padding, disables editing focus and, unless the mode
     * switch caused the hide, leaves reply mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSoftKeyBoardListener() {
        //软键盘收起弹起监听
        softKeyBoardListener = new SoftKeyBoardListener(requireActivity());
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Re-applies the unchanged layout params after changing padding so the bar is laid
                // out again.
                ViewGroup.LayoutParams layoutParams = rl_comment.getLayoutParams();
                rl_comment.setPadding(0, 0, 0, height);
                rl_comment.setLayoutParams(layoutParams);
                tv_send.setVisibility(View.VISIBLE);

                et_context.setFocusable(true);
                et_context.setFocusableInTouchMode(true);
                et_context.setCursorVisible(true);
                et_context.requestFocus();
                if (isChangeModeClicked) {
                    isChangeModeClicked = false;
                }
            }

            @Override
            public void keyBoardHide(int height) {
                rl_comment.setPadding(0, 0, 0, 0);
                tv_send.setVisibility(View.GONE);

                et_context.setFocusable(false);
                et_context.setFocusableInTouchMode(false);
                et_context.setCursorVisible(false);
                // A plain keyboard dismissal cancels a pending reply and puts back the default
                // hint.
                if (!isChangeModeClicked) {
                    et_context.setHint("发表评论");
                    isRepleMode = false;
                }
                isChangeModeClicked = false;
            }
        });

        et_context.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onClick(View view) {
            }
        });

        // Counts touch events and on every second one re-enables focus and cursor on the input. It
        // returns false so the EditText still handles the touch itself.
        et_context.setOnTouchListener(new View.OnTouchListener() {
            int flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                flag++;
                if (flag == 2) {
                    flag = 0;
                    et_context.setFocusable(true);
                    et_context.setFocusableInTouchMode(true);
                    et_context.setCursorVisible(true);
                }
                return false;
            }

        });

    }

    /**
     * Pauses the video and opens the comment panel. On the first call it connects the media
     * session, sets single-track repeat, registers this fragment for playback events and builds
     * commentAdapter with its listeners. Later calls only refresh the adapter. The send, mode,
     * recorder and recording setup below is rebound on every call.
     */
    public void showCommitDialog() {
        Jzvd.goOnPlayOnPause();
        if (commentAdapter == null) {
            MediaSessionConnection.getInstance().connect();
            MusicManager.getInstance().setRepeatMode(PlaybackStateCompatExt.SINGLE_MODE_ONE);
            MusicManager.getInstance().addPlayerEventListener(this);
            commentAdapter = new CommentAdapter(R.layout.item_video_commit, null);
            rv_comment.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_comment.setAdapter(commentAdapter);
            commentAdapter.bindToRecyclerView(rv_comment);

            commentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    // The dialog receives whether the current user wrote this comment and the
                    // comment's type. Positions index commentListResult.data, which is the list
                    // like(type 1) gave the adapter.
                    pressDialog = new CommentPressDialog(requireActivity(), commentListResult.data.get(position).comment_uid.equals(SPUtils.getUid()), commentListResult.data.get(position).type);
                    pressDialog.setOptionsSelectChangeListener(new CommentPressDialog.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int option) {
                            // Option 0 arms a reply to this comment, option 1 copies its text to
                            // the clipboard, and any other option deletes it through like with
                            // type 3.
                            if (option == 0) {
                                c_uid = commentListResult.data.get(position).comment_uid;
                                c_id = commentListResult.data.get(position).c_id;
                                isRepleMode = true;
                            } else if (option == 1) {
                                ClipboardManager systemService = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                systemService.setPrimaryClip(ClipData.newPlainText("text", commentListResult.data.get(position).content));
                                RxToast.normal("复制成功");
                            } else {
                                like(mData.get(mCurrentPosition).video_id, view, 3, commentListResult.data.get(position).c_id);
                            }
                            pressDialog.dismiss();
                            // For a reply, the hint and keyboard are set 200 ms after the dialog
                            // is dismissed, naming the comment's author in the hint.
                            if (option == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        et_context.setHint("回复" + commentListResult.data.get(position).name);
                                        KeyboardUtils.showSoftInput(et_context);
                                    }
                                }, 200);
                            }
                        }
                    });
                    pressDialog.show();
                    return false;
                }
            });

            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        // Tapping a different comment than last time first stops playback and
                        // resets the old item's icon. The playlist is then rebuilt as a single
                        // SongInfo holding this comment's voice URL. Icons follow the code:
                        // icon_play_comment is set when playback starts and icon_pause_comment
                        // when it pauses or stops.
                        case R.id.iv_play:
                            if (currentPos != i) {
                                if (currentPos != -1)
                                    updatePlayView();
                            }

                            if (list == null) {
                                list = new ArrayList<>();
                            } else {
                                list.clear();
                            }
                            SongInfo songInfo = new SongInfo();
                            songInfo.setSongId(commentListResult.data.get(i).c_id);
                            songInfo.setSongUrl(commentListResult.data.get(i).voice);
                            songInfo.setSongName("语音评论");
                            list.add(songInfo);
                            MusicManager.getInstance().updatePlayList(list);
                            MusicManager.getInstance().prepare();
                            Log.i("khw", "-->xxx " + MusicManager.getInstance().getState());
                            ivPlay = (ImageView) view;
                            // Trace: first tap on item 2 (currentPos -1) checks the state and
                            // plays if not playing. A second tap on 2 sees STATE_PLAYING and
                            // pauses. Tapping item 5 then stops 2 and always plays 5.
                            if (currentPos != i) {
                                if (currentPos != -1) {
                                    ivPlay.setImageResource(R.drawable.icon_play_comment);
                                    MusicManager.getInstance().playMusic(list, 0);
                                } else {
                                    int state = MusicManager.getInstance().getState();
                                    if (state == PlaybackStateCompat.STATE_PLAYING) {
                                        ivPlay.setImageResource(R.drawable.icon_pause_comment);
                                        MusicManager.getInstance().pauseMusic();
                                    } else {
                                        ivPlay.setImageResource(R.drawable.icon_play_comment);
                                        MusicManager.getInstance().playMusic(list, 0);
                                    }
                                }
                            } else {
                                int state = MusicManager.getInstance().getState();
                                if (state == PlaybackStateCompat.STATE_PLAYING) {
                                    ivPlay.setImageResource(R.drawable.icon_pause_comment);
                                    MusicManager.getInstance().pauseMusic();
                                } else {
                                    ivPlay.setImageResource(R.drawable.icon_play_comment);
                                    MusicManager.getInstance().playMusic(list, 0);
                                }
                            }

                            // Remembers this item so the next tap can tell a toggle from a switch.
                            currentPos = i;
                            break;
                        case R.id.iv_icon:
                            Intent intent = new Intent(requireActivity(), ScanInfoAct.class);
                            intent.putExtra("uid", commentListResult.data.get(i).comment_uid);
                            startActivity(intent);
                            break;
                        case R.id.iv_zan:
                            // Type 2 likes the comment; on success like re-fetches the comment
                            // list.
                            like(mData.get(mCurrentPosition).video_id, view, 2, commentListResult.data.get(i).c_id);
                            break;
                    }
                }
            });
        } else {
            // The panel was built earlier; only refresh what the adapter shows.
            commentAdapter.notifyDataSetChanged();
        }

        // Slides the panel in from the bottom and shows tv_shape, which acts as the dismiss area.
        showAction = AnimationUtils.loadAnimation(requireContext(), R.anim.dialog_bottom_in);
        commit.startAnimation(showAction);
        commit.setVisibility(View.VISIBLE);
        tv_shape.setVisibility(View.VISIBLE);
        // First tap closes the keyboard if it is open, otherwise hides the panel. It also installs
        // an empty click listener on rl_root, which makes the root consume clicks.
        tv_shape.setOnClickListener(view -> {
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.hideSoftInput(requireActivity());
            } else {
                commit.setVisibility(View.GONE);
                tv_shape.setVisibility(View.GONE);
            }

            rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        });
        // Sends a text comment (type 0) only when the input is non-empty, then toggles the
        // keyboard either way.
        tv_send.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(et_context.getText()))
                comment(mData.get(mCurrentPosition).video_id, 0, isRepleMode);
            KeyboardUtils.toggleSoftInput();
        });
        // Checked means voice mode: the keyboard is hidden, the hold-to-record view replaces the
        // text input and the keyboard padding is removed. Unchecked returns to text and reopens
        // the keyboard.
        iv_mode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isChangeModeClicked = true;
            if (isChecked) {
                KeyboardUtils.hideSoftInput(requireActivity());
                recorderview.setVisibility(View.VISIBLE);
                et_context.setVisibility(View.GONE);
                rl_comment.setPadding(0, 0, 0, 0);
            } else {
                recorderview.setVisibility(View.GONE);
                et_context.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(et_context);
            }
        });
        initRecord();

        // state is set before starting or stopping so the record result listener knows whether to
        // upload. A cancel also stops the recorder but leaves state at 2.
        recorderview.setCallback(new PressedView.PressCallback() {
            @Override
            public void onStartRecord() {
                state = 0;
                doPlay();
            }

            @Override
            public void onStopRecord() {
                state = 1;
                doStop();
            }

            @Override
            public void onCancelRecord() {
                state = 2;
                doStop();
            }
        });
    }

    /**
     * Stops voice playback and resets the icon of the item at currentPos. getViewByPosition can
     * return null when that row has no bound view, hence the check.
     */
    public void updatePlayView() {
        MusicManager.getInstance().stopMusic();
        ImageView ivPlay = (ImageView) commentAdapter.getViewByPosition(currentPos, R.id.iv_play);
        if (ivPlay != null)
            ivPlay.setImageResource(R.drawable.icon_pause_comment);
    }


    /**
     * Tracks visibility for auto-play in onInitComplete and releases all video players when the
     * fragment is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVB = isVisibleToUser;

        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }

    }

    /**
     * See onPageRelease and onPageSelected: it suppresses one load-more check after a page
     * release.
     */
    boolean isPage = false;

    /**
     * Chooses the endpoint from index (6 also locks vertical scrolling) and posts token, uid and
     * video_id. The result is merged by flags: isBottom drops the first returned item; isFirst
     * adds everything left; otherwise a bottom load appends the second remaining item, and a top
     * load prepends the first. Top trace: mData [B,C] plus a response [A,...] gives [A,B,C].
     */
    private void getData(boolean isRecommdate, String videoId, boolean isFirst, boolean isBottom) {

        XUtils.Builder builder = new XUtils.Builder();
        switch (index) {
            case 0:
                builder.addUrl("index/video/follow_video_lists");
                break;
            case 1:
                builder.addUrl("index/index/find_show");
                break;
            case 2:
                builder.addUrl("index/video/nearby_video_lists");
                break;
            case 3:
                builder.addUrl("index/video/homework_show");
                break;
            case 4:

                builder.addUrl("index/video/homework_seed_show");
                break;
            case 5:
                builder.addUrl("index/video/video_show_all");
                // Only the "all videos" source filters by a user, and only when look_uid was
                // supplied.
                if (!TextUtils.isEmpty(look_uid))
                    builder.addParamenter("look_uid", look_uid);
                break;
            case 6:
                layoutManager.setCanVerticalScroll(false);
                builder.addUrl("/index/video/message_link_to");
                break;
            default:
                break;
        }
        builder.addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("video_id", videoId)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                VideoPlayerBean result = FastJsonUtils.getResult(data, VideoPlayerBean.class);

                if (result != null) {
                    if (result.video_lists != null && result.video_lists.size() > 0) {
                        if (isBottom) {
                            result.video_lists.remove(0);
                        }
                        if (isFirst) {
                            mData.addAll(result.video_lists);
                        } else {
                            if (isBottom) {
                                if (result.video_lists.size() > 1)
                                    mData.add(result.video_lists.get(1));
                            } else {
                                mData.add(0, result.video_lists.get(0));
                            }
                        }

                        // Hands the same mData list back to the adapter so it redraws after the
                        // merge.
                        mAdapter.setNewData(mData);
                    }
                }
            }

            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });

    }

    /**
     * Plays the player found in the list's first attached child and zeroes both seek targets so
     * the clip starts at 0.
     */
    private void startPlay(int position) {
        View itemView = rl_list.getChildAt(0);
        MyJZ jzVideoPlayerStandard = itemView.findViewById(R.id.video_view);
        jzVideoPlayerStandard.seekToInAdvance = 0;
        jzVideoPlayerStandard.seekToManulPosition = 0;
        jzVideoPlayerStandard.startVideo();
    }


    /**
     * Stops every video player when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One request method for four actions chosen by type: 0 likes the video, 1 fetches comments
     * (version 1), 2 likes comment c_id, and any other value deletes comment c_id. On success type
     * 0 flips the like icon, type 1 fills the panel, and the rest re-fetch the comment list.
     */
    private void like(String vid, View view, int type, String c_id) {
        XUtils.Builder builder = new XUtils.Builder();
        if (type == 0) {
            builder.addUrl("index/video/like_video");
        } else if (type == 1) {
            builder.addUrl("index/video/comment_lists")
                    .addParamenter("version", "1");
        } else if (type == 2) {
            builder.addUrl("index/video/comment_like");
            builder.addParamenter("c_id", c_id);
        } else {
            builder.addUrl("/index/video/del_comment");
            builder.addParamenter("c_id", c_id);
        }
        builder.addParamenter("video_id", vid)
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                if (type == 0) {
                    // Toggles is_like: 1 gives i=2, stored as 0 with icon zan0; 0 gives i=1,
                    // stored as 1 with icon zan1. It updates the current page's item.
                    int i = mData.get(mCurrentPosition).is_like + 1;
                    mData.get(mCurrentPosition).is_like = i == 2 ? 0 : 1;
                    if (view.getId() == R.id.iv_zan) {
                        ImageView iv = (ImageView) view;
                        if (i == 2) {
                            iv.setImageResource(R.drawable.icon_video_zan0);
                        } else {
                            iv.setImageResource(R.drawable.icon_video_zan1);
                        }
                    }
                } else if (type == 1) {
                    // Title shows the number of comments returned, or the empty text when the list
                    // is empty or could not be parsed.
                    commentListResult = FastJsonUtils.getResult(data, CommentListResult.class);
                    if (commentListResult != null && commentListResult.data != null) {
                        commentAdapter.setNewData(commentListResult.data);
                        if (commentListResult.data.size() > 0) {
                            tv_title.setText(commentListResult.data.size() + "条评论");
                        } else {
                            tv_title.setText("暂无评论");
                        }
                    } else {
                        tv_title.setText("暂无评论");
                    }
                } else {
                    like(mData.get(mCurrentPosition).video_id, null, 1, "");
                }
            }

            @Override
            protected void onLoadError(String message) {
            }

            @Override
            protected void onFaild(String code, String message) {

            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });

    }

    @Override
    protected void initView() {

    }

    /**
     * Posts a comment on video_id. Type 0 sends the input text; any other type sends updateUrl and
     * seconds as a voice comment. In reply mode the target ids are added when set. On success the
     * list is reloaded and the input cleared.
     */
    private void comment(String video_id, int type, boolean isReplay) {
        XUtils.Builder builder = new XUtils.Builder();
        builder.addUrl("index/video/comment_tast")
                .addParamenter("video_id", video_id)
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("version", "1")
                .addParamenter("type", type);
        if (type == 0) {
            builder.addParamenter("content", et_context.getText());
        } else {
            builder.addParamenter("voice", updateUrl);
            builder.addParamenter("longtime", seconds);
        }

        if (isReplay) {
            if (!TextUtils.isEmpty(c_uid)) {
                builder.addParamenter("c_uid", c_uid);
            }
            if (!TextUtils.isEmpty(c_id)) {
                builder.addParamenter("c_id", c_id);
            }
        }

        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                like(mData.get(mCurrentPosition).video_id, null, 1, "");
                et_context.setText("");
            }

            @Override
            protected void onLoadError(String message) {
            }

            @Override
            protected void onFaild(String code, String message) {

            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Pull at the top of page 0: fetches with the first video's id and, as both flags are false,
     * prepends the first returned item.
     */
    @Override
    public void onTop() {
        if (isTop)
            if (mCurrentPosition == 0) {
                if (mData.size() > 0)
                    getData(false, mData.get(0).video_id, false, false);
            }
    }

    /**
     * Toggles the page's recommend state, which this code keeps in is_follow, with the same
     * arithmetic as likes: 1 becomes 0 with icon tuijian0, and 0 becomes 1 with icon tuijian1.
     */
    private void recommend(String video_id, View view) {
        new XUtils.Builder()
                .addUrl("index/video/recommend_the_video")
                .addParamenter("video_id", video_id)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                if (view.getId() == R.id.tb_follow) {
                    ImageView mImgFollow = (ImageView) view;
                    int is = mData.get(mCurrentPosition).is_follow + 1;
                    mData.get(mCurrentPosition).is_follow = is == 2 ? 0 : 1;
                    if (is == 2) {
                        mImgFollow.setImageResource(R.drawable.icon_tuijian0);
                    } else {
                        mImgFollow.setImageResource(R.drawable.icon_tuijian1);
                    }
                }
            }

            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Follows the given user; on success the follow button is hidden, and errors show a toast.
     */
    private void follow(String uid, View view) {
        new XUtils.Builder()
                .addUrl("index/user/follow")
                .addParamenter("f_uid", uid)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                view.setVisibility(View.GONE);
            }

            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Shares a web link card built from url, title and a thumbnail from file, offering the five
     * listed platforms in that order.
     */
    public void share(String url, String title, String file) {
        UMWeb umWeb = new UMWeb(url);//连接地址
        umWeb.setDescription("来自练了视频分享");
        umWeb.setTitle(title);
        umWeb.setThumb(new UMImage(requireActivity(), file));
        new ShareAction(requireActivity())
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)//显示平台的顺序
                .setCallback(umShareListener)//回调监听器
                .open();
    }

    /**
     * Configures WAV recording into a folder under external storage and wires volume updates to
     * the recorder view. The result handler starts the credential and upload chain only for a
     * normal stop (state 1) of at least one second.
     */
    private void initRecord() {
        recordManager.init(requireActivity().getApplication(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        // 录音文件保存的文件夹路径
        final String FILE_ROOT_PATH = String.format(Locale.getDefault(), "%s/lianlex/", Environment.getExternalStorageDirectory().getAbsolutePath());
        recordManager.changeRecordDir(FILE_ROOT_PATH);

        initRecordEvent();

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                recorderview.setVolume(soundSize);
            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                recordFile = result;
                if (state == 1) {
                    if (seconds < 1) {
                        ToastUtils.showShort("说话时间太短");
                    } else {
                        // Requests temporary upload credentials; uploadFile runs only after they
                        // arrive.
                        setSTStoken("http://api.practice-app.example/aliyun/aliyun_sts.php");
                    }
                }
            }
        });

    }

    /**
     * Logs state changes and keeps seconds in step with the recorder's elapsed time, which the
     * result listener checks.
     */
    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("khw", "onStateChange %s", state.name());
                switch (state) {
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onTimeChanged(int recordTime) {
                seconds = recordTime;
            }
        });
    }

    /**
     * Recording starts only once the permission request grants audio and storage access.
     */
    private void doPlay() {
        initPerssion();
    }

    private void doStop() {
        recordManager.stop();
    }

    private void initPerssion() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        // Resets the duration before starting so a previous recording's length
                        // cannot pass the one-second check.
                        seconds = 0;
                        recordManager.start();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        Toast.makeText(requireActivity(), "未开启相关权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 获取sts 上传前的初始化准备
     */
    public void setSTStoken(String url) {
        // Runs the GET asynchronously; onResponse is called on OkHttp's worker thread, which then
        // calls uploadFile directly.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        //new call
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                try {
                    JSONObject object = new JSONObject(body.string());
                    int code = object.optInt("code");
                    // Only code 0 counts as success; the credentials are read from
                    // data.Credentials and kept in stsCredentials for uploadFile.
                    if (code == 0) {
                        JSONObject data = object.optJSONObject("data");
                        stsCredentials = data.optJSONObject("Credentials");
                        if (stsCredentials != null) {
                            uploadFile();
                        }
                    } else {
                        Log.e("AAA", "onResponse: 鉴权失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /*
     * 普通文件上传实现
     * */
    private void uploadFile() {
        // 文件路径
        if (recordFile == null)
            return;

        // Uploads recordFile with the stored temporary credentials, and returns early when there
        // is no recording. It sets updateUrl before the upload completes, and a successful upload
        // posts the voice comment.
        String localFile = null;
        localFile = recordFile.getAbsolutePath();

        // Object name is the text after the last '/' of the local path.
        String fileName = localFile.substring(localFile.lastIndexOf("/") + 1);
        // 初始化上传凭证提供类
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(stsCredentials.optString("AccessKeyId"),
                stsCredentials.optString("AccessKeySecret"), stsCredentials.optString("SecurityToken"));
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时
        conf.setConnectionTimeout(3000);
        // socket超时
        conf.setSocketTimeout(3000);
        // 最大并发请求数
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数
        conf.setMaxErrorRetry(3);
        // Client for the configured endpoint, authenticated with the credentials from setSTStoken.
        OSSClient oss = new OSSClient(requireActivity().getApplicationContext(), StringConstants.endpoint, provider, conf);
        Date date = new Date();
        Date newDate = DateUtils.getNewDate(date);
        String year = DateUtils.yyyy(newDate);
        String month = DateUtils.MM(newDate);
        // Key shape is folder/year/month/ followed by "/" and the file name, with year and month
        // taken from DateUtils.getNewDate of now.
        String hashKey = "lianle_App_comment" + "/" + year + "/" + month + "/" + "/" + fileName;
        updateUrl = "https://" + StringConstants.bucketName + "." + StringConstants.endpoint.replaceFirst("https://", "") + "/" + hashKey;
        PutObjectRequest put = new PutObjectRequest(StringConstants.bucketName, hashKey, localFile);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // On success the voice comment (type 1, keeping the current reply mode) is posted on the
        // UI thread. On failure the errors are only logged and no comment is sent.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        comment(mData.get(mCurrentPosition).video_id, 1, isRepleMode);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onPlayerStart() {

    }

    /**
     * When a voice clip finishes, the last tapped play button returns to the paused icon.
     */
    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        if (ivPlay != null)
            ivPlay.setImageResource(R.drawable.icon_pause_comment);
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {

    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
