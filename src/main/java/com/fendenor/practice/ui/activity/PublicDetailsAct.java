/*
 * Shows one video's details screen. setLayoutId binds the layout to empty DetailsBean and
 * Teacher_comment models and a view model, and initData then reads the intent extras, picks which
 * section to show from "type" and posts the video id to the content endpoint. On success the
 * response is copied field by field into the bound model, the player is set up and started by two
 * simulated taps, and the like and public/private controls take the server state. The view model
 * calls back through a listener for progress dialogs, toasts and local like toggling, while back,
 * pause and destroy are handed to the Jzvd player's static controls.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.PublicDetailsBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.DetailsBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.viewmodel.PublicDetailsVM;
import com.umeng.socialize.UMShareAPI;
import com.vondear.rxtool.view.RxToast;

@Route(path = "/go/VideoDetail")
public class PublicDetailsAct extends BaseActivity {

    private PublicDetailsBinding binding;
    /**
     * Launch mode from the "type" extra: 1 and 3 show the public/private section, 2 the recommend
     * label and any other value the champion icon; it also gates the open-state buttons after
     * loading.
     */
    private int type = 0;
    private PublicDetailsVM vm;
    /**
     * Last parsed response; null until a load parses, and videoData reads from it.
     */
    private DetailsBean detailsBean;
    /**
     * The same instance stays bound from setLayoutId on, so every later update writes into it
     * rather than replacing it.
     */
    private DetailsBean model;
    private DetailsBean.Teacher_comment tModel;
    @Autowired(name = "id")
    String detailsId;//视频ID

    @Override
    protected void setLayoutId() {
        // Runs the injector, which fills detailsId from the "id" extra before initData uses it.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.public_details);
        model = new DetailsBean();
        binding.setModel(model);
        tModel = new DetailsBean.Teacher_comment();
        binding.setTModel(tModel);
        vm = new PublicDetailsVM(this);
        binding.setVm(vm);
        // The player gets an empty source until the video's real path arrives.
        binding.videoPlayer.setUp("", "", 0);
        // Content stays hidden until a load succeeds; onFaild hides it again.
        binding.llParent.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // Starts unselected; a successful load then sets it from is_like.
        binding.rbLike.setSelected(false);
        boolean isAd = getIntent().getBooleanExtra("advertising", false);
        model.setAd(isAd);
        type = getIntent().getIntExtra("type", 0);

        // Reads the same extra again, but only when present, so a missing extra leaves detailsId
        // as it was.
        if (getIntent().getStringExtra("id") != null) {
            detailsId = getIntent().getStringExtra("id");
        }

        switch (type) {
            case 1:
                binding.rlPublic.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvRecommend.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.rlPublic.setVisibility(View.VISIBLE);
                break;
            default:
                binding.ivChampion.setVisibility(View.VISIBLE);
                break;
        }

        // With a null or empty id no request is sent, and the content stays invisible.
        if (!TextUtils.isEmpty(detailsId))
            getData(detailsId);

        vm.setOnUpdateChangeListener(new PublicDetailsVM.OnUpdateChangeListener() {
            @Override
            public void showDialog(String msg) {
                showProgress(msg);
            }

            @Override
            public void dismissDialog() {
                dismissProgress();
            }

            @Override
            public void changeLikeState() {
                // Parses the shown count, so a null or non-numeric like string throws
                // NumberFormatException; for example "5" with the button selected becomes "4",
                // otherwise "6".
                int like = Integer.valueOf(model.getLike());
                // The button's selected state decides the direction, so it must match the server's
                // is_like, which the load sets.
                if (binding.rbLike.isSelected()) {
                    like--;
                    RxToast.normal("取消点赞");
                    binding.rbLike.setSelected(false);
                } else {
                    like++;
                    RxToast.normal("已点赞");
                    binding.rbLike.setSelected(true);
                }
                model.setLike(String.valueOf(like));
            }

            @Override
            public void toast(String msg) {
                RxToast.normal(msg);
            }
        });
    }

    /**
     * Posts video_id to the content endpoint; the progress dialog opens in onStartLoad and closes
     * in onLoadFinished whatever the outcome.
     */
    private void getData(String id) {
        new XUtils.Builder()
                .addUrl("index/index/video_content")
                .addParamenter("video_id", id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        // Shown before parsing, so even an unparseable response reveals the layout
                        // with its empty fields.
                        binding.llParent.setVisibility(View.VISIBLE);
                        detailsBean = FastJsonUtils.getResult(data, DetailsBean.class);
                        // When parsing returns null, the player and the fields below are left
                        // as they are.
                        if (detailsBean == null)
                            return;
                        // Must follow the assignment above, because videoData reads path, name and
                        // cover from detailsBean.
                        videoData();

                        model.setUser_portrait(detailsBean.getUser_portrait());
                        GlideUtils.showRound(PublicDetailsAct.this, binding.ivHead, detailsBean.getUser_portrait(), R.drawable.ic_avatar_empty);
                        model.setUser_name(detailsBean.getUser_name());
                        model.setAdd_time(detailsBean.getAdd_time());
                        model.setMajor_name(detailsBean.getMajor_name() + " > " + detailsBean.getClass_name());
                        model.setVideo_name(detailsBean.getVideo_name());
                        model.setLike(detailsBean.getLike());

                        model.setVideo_name(detailsBean.getVideo_name());
                        model.setVideo_show_id(detailsBean.getVideo_show_id());
                        model.setPath(detailsBean.getPath());
                        model.setCover(detailsBean.getCover());
                        model.setUser_portrait(detailsBean.getUser_portrait());
                        model.setMajor_name(detailsBean.getMajor_name());
                        model.setClass_name(detailsBean.getClass_name());
                        model.setVideo_id(detailsBean.getVideo_id());
                        model.setPlay(detailsBean.getPlay());
                        model.setShare_url(detailsBean.getShare_url());
                        model.setUid(detailsBean.getUid());

                        //是否点赞
                        if (detailsBean.getIs_like() == 1) {
                            binding.rbLike.setSelected(true);
                        } else {
                            binding.rbLike.setSelected(false);
                        }

                        // Types 0 and 4 skip this block; an open value other than 0 or 1 leaves
                        // both buttons unchanged.
                        if (type != 0 && type != 4) {
                            //0 公开 1 不公开
                            switch (detailsBean.getOpen()) {
                                case 0:
                                    binding.rbLook.setChecked(true);
                                    break;
                                case 1:
                                    binding.rbNoLook.setChecked(true);
                                    break;
                            }
                        }

                        // The teacher section appears only when teacher_uid is non-null and not
                        // blank after trimming.
                        if (detailsBean.getTeacher_comment().getTeacher_uid() != null && !"".equals(detailsBean.getTeacher_comment().getTeacher_uid().trim())) {
                            binding.llTeacher.setVisibility(View.VISIBLE);
                            tModel.setTeacher_portrait(detailsBean.getTeacher_comment().getTeacher_portrait());
                            GlideUtils.showRound(PublicDetailsAct.this, binding.ivTeacherHead, detailsBean.getTeacher_comment().getTeacher_portrait(), R.drawable.ic_avatar_empty);
                            tModel.setTeacher_name(detailsBean.getTeacher_comment().getTeacher_name());
                            tModel.setComment_time(detailsBean.getTeacher_comment().getComment_time());
                            tModel.setComment(detailsBean.getTeacher_comment().getComment());
                            tModel.setTeacher_uid(detailsBean.getTeacher_comment().getTeacher_uid());
                        }
                    }

                    @Override
                    protected void onLoadError(String error) {
                        // Errors clear the player but leave the content's visibility unchanged.
                        binding.videoPlayer.setUp(null, null, 0);
                        RxToast.showToastLong(error);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        // Unlike onLoadError, a server-side failure also hides the content again.
                        binding.videoPlayer.setUp(null, null, 0);
                        binding.llParent.setVisibility(View.INVISIBLE);
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }


    /**
     * Sets the player source and title, loads the cover into the thumbnail, then installs a
     * double-tap listener and fires it twice so playback starts at once.
     */
    private void videoData() {
        model.getVideo_show_id();
        binding.videoPlayer.setUp(detailsBean.getPath(), detailsBean.getVideo_name(), 0);
        GlideUtils.show(PublicDetailsAct.this, binding.videoPlayer.thumbImageView, detailsBean.getCover());
        //800ms内点两次即开始播放
        doubleClick = new View.OnClickListener() {
            // Starts at 0 for each new listener, so the first click always only records the time.
            public long mClickTime;

            @Override
            public void onClick(View v) {
                // Two clicks under 800 ms apart start playback; for example clicks at 1000 and
                // 1500 ms differ by 500 and press the start button. The time is not reset after
                // that, so another click within 800 ms of the recorded one starts it again.
                if ((System.currentTimeMillis() - mClickTime) < 800) {
                    binding.videoPlayer.startButton.callOnClick();
                } else {
                    mClickTime = System.currentTimeMillis();
                }
            }
        };

        binding.videoPlayer.thumbImageView.setOnClickListener(doubleClick);
        binding.videoPlayer.textureViewContainer.setOnClickListener(doubleClick);
        //模拟双击，自动播放
        binding.videoPlayer.thumbImageView.callOnClick();
        binding.videoPlayer.thumbImageView.callOnClick();
    }

    /**
     * One listener serves both the thumbnail and the texture container, so taps on either share
     * one timer.
     */
    private View.OnClickListener doubleClick;

    @Override
    protected int getStatusBarColor() {
        return R.color.color_theme;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI, which the share flow needs to complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays as it is.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        boolean b = getIntent().getBooleanExtra("advertising", false);
        // A screen opened from an advertisement returns to MainActivity instead of just finishing.
        if (b) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the player pause along with the activity.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
