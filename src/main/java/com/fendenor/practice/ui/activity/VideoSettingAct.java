/*
 * Settings screen for a recorded video before it is uploaded: it takes the video path and cover
 * from the launching Intent and hands them to a VideoSettingVM that is bound to the layout. The
 * identity stored in SPUtils is read once in setLayoutId to pick the RecyclerView adapter and its
 * backing list. In initData the same value picks the request that fills that list and decides
 * which choices reach the view model: a child uid, a multi-select teacher list, or a major id.
 * Upload progress is posted straight to the UI thread, while upload start and failure travel as
 * UIHndler messages 1 and 2. setLayoutId has to run before initData, because initData and the item
 * click listener use the binding, vm and mAdapter that it creates.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActVideoSettingParentBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ChildListBean;
import com.fendenor.practice.model.bean.TeacherAndMajorBean;
import com.fendenor.practice.model.bean.TeacherMajorBean;
import com.fendenor.practice.model.bean.TeacherandMajorResult;
import com.fendenor.practice.ui.adapter.TeachermajorAdapter;
import com.fendenor.practice.ui.adapter.VideoSelectChildAdapter;
import com.fendenor.practice.ui.adapter.VideoSelectedTeacherAdapter;
import com.fendenor.practice.ui.widget.ItemDivider;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.viewmodel.VideoSettingVM;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoSettingAct extends BaseActivity {

    private ActVideoSettingParentBinding binding;
    private VideoSettingVM vm;
    private View.OnClickListener doubleClick;
    private String vPath;
    private String vCover;

    private String major_id;        // 专业id
    private String son_uid;         // 孩子id
    private String teacherName;     // 老师名字
    /**
     * Backing lists for the three possible adapters; only the one chosen by identify is ever
     * filled and shown.
     */
    private List<ChildListBean> childListBeans = new ArrayList<>();
    private List<TeacherAndMajorBean> teacherAndMajorBeans = new ArrayList<>();
    private List<TeacherMajorBean> teacherMajorBeans = new ArrayList<>();
    /**
     * Concrete type depends on identify: VideoSelectChildAdapter, VideoSelectedTeacherAdapter or
     * TeachermajorAdapter.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Cached so that setLayoutId, initData and the click handler all branch on the same value.
     */
    private String identify;

    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_video_setting_parent);
        vPath = getIntent().getStringExtra("vPath");
        vCover = getIntent().getStringExtra("vCover");
        // The view model receives the path and cover here, and later selections are pushed into it
        // through its setters.
        vm = new VideoSettingVM(this, vPath, vCover);
        binding.setVm(vm);
        binding.title.setVm(vm);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new ItemDivider()
                .setDividerWith(ConvertUtils.dp2px(0.5f))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_BBBBBB)));

        identify=SPUtils.getIdentify();
        // "3" lists children, "4" lists teachers, relabels the header and hides the single-teacher
        // row, and "2" lists majors and also hides the public/private radio group bg1.
        switch (identify){
            case "3":
                if (mAdapter == null)
                    mAdapter = new VideoSelectChildAdapter(R.layout.item_video_setting_child, childListBeans);
                break;
            case "4":
                if (mAdapter == null)
                    mAdapter = new VideoSelectedTeacherAdapter(R.layout.item_video_setting_child, teacherAndMajorBeans);
                binding.tvSelectedChild.setText("选择提交老师");
                binding.tvSelectedTeacher.setVisibility(View.GONE);
                break;
            case "2":
                if (mAdapter == null)
                    mAdapter = new TeachermajorAdapter(R.layout.item_video_setting_major, teacherMajorBeans);
                binding.bg1.setVisibility(View.GONE);
                binding.tvSelectedChild.setText("选择专业");
                binding.tvSelectedTeacher.setVisibility(View.GONE);
                break;
        }
        binding.rvList.setAdapter(mAdapter);
        // Reads which button is checked instead of checkedId: rbOpen maps to 0 and rbClose maps to
        // 1 for vm.onPublicChange.
        binding.bg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (binding.rbOpen.isChecked()) {
                    vm.onPublicChange(0);
                } else if (binding.rbClose.isChecked()) {
                    vm.onPublicChange(1);
                }
            }
        });
        // The player starts with an empty source; videoData later sets it up again with vPath and
        // the cover.
        binding.videoPlayer.setUp("",
                "", 0);
    }

    @Override
    protected void initData() {
        // Records this video path in the SPUtils video cache before anything else runs.
        SPUtils.addVideoCache(vPath);
        ((RadioButton) binding.bg1.getChildAt(0)).setChecked(true);
        // Upload start and failure callbacks post to this handler, which reaches the activity only
        // through a weak reference.
        UIHndler handler = new UIHndler(this);

        // With a max of 100, the value passed to setProgress is a whole percentage.
        binding.progressBar.setMax(100);
        vm.setOnUpdateListener(new VideoSettingVM.OnUpdateListener() {
            /**
             * 视频上传进度
             *
             * @param uploadedSize 已经上传得大小
             * @param totalSize    需要上传的总大小
             */
            @Override
            public void uploading(final long uploadedSize, final long totalSize) {
                // The update is posted through runOnUiThread so it works from whatever thread the
                // view model reports progress on.
                VideoSettingAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Float math keeps uploadedSize * 100 from overflowing a long; for example
                        // 512 of 2048 bytes gives 51200 / 2048 = 25.
                        binding.progressBar.setProgress((int) (uploadedSize * 100.0F / totalSize));
                    }
                });
            }

            @Override
            public void uploadStart() {
                // Message 1 makes UIHndler show the progress row and the blocking overlay.
                handler.sendEmptyMessage(1);
            }

            /**
             * 视频播放
             */
            @Override
            public void play() {
            }

            /**
             * 视频上传失败
             * @param msg 原因
             */
            @Override
            public void uploadFalid(String msg) {
                // Message 2 carries the failure reason in obj, and UIHndler turns it into a toast.
                Message message = new Message();
                message.what = 2;
                message.obj = msg;
                handler.sendMessage(message);
                // After 2000 ms the app opens MainActivity; FLAG_ACTIVITY_SINGLE_TOP reuses it if
                // it is already on top of the task.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(VideoSettingAct.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }, 2000);
            }

        });

        // For "3", video_uid is set only when a child row is tapped; for "4" and "2" it is the
        // logged-in user's own uid.
        switch (identify){
            case "3":
                loadData3();
                break;
            case "4":
                loadData4();
                vm.setVideo_uid(SPUtils.getUid());
                break;
            case "2":
                loadData2();
                vm.setVideo_uid(SPUtils.getUid());
                break;
        }
        // The click listener is attached after the adapter exists, and videoData then loads the
        // real video into the player.
        setOnItemClickListner();
        videoData();
    }

    /**
     * For "3" and "2" a tap selects exactly one row; for "4" a tap toggles one teacher, so several
     * can stay selected.
     */
    private void setOnItemClickListner() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (identify){
                    case "3":
                        // Every row is cleared before the tapped one is marked, and the whole list
                        // is redrawn so the old check mark disappears.
                        for (ChildListBean bean : childListBeans) {
                            bean.setSelected(false);
                        }
                        childListBeans.get(position).setSelected(true);
                        vm.setVideo_uid(childListBeans.get(position).getUid());
                        mAdapter.notifyDataSetChanged();
                        break;
                    case "4":
                        // 切换该老师的选中状态（可多选）
                        boolean selected = teacherAndMajorBeans.get(position).isSelected();
                        teacherAndMajorBeans.get(position).setSelected(!selected);
                        // Only the toggled row changes, so only that row is redrawn.
                        mAdapter.notifyItemChanged(position);
                        break;
                    case "2":
                        for (TeacherMajorBean bean : teacherMajorBeans) {
                            bean.setSelected(false);
                        }
                        teacherMajorBeans.get(position).setSelected(true);

                        // The chosen major is kept on the activity and also passed to the view
                        // model for the upload.
                        major_id = teacherMajorBeans.get(position).getMajor_id();
                        vm.setMajor_id(major_id);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Posts son_uid to the child list endpoint and adds the parsed ChildListBean list to the
     * adapter.
     */
    private void loadData3() {
        new XUtils.Builder()
                .addUrl("index/user/son_list")
                .addParamenter("son_uid", son_uid)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                VideoSettingAct.this.showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                // The adapter was built on this same list, so clearing it here and then calling
                // addData replaces the rows instead of piling them up.
                childListBeans.clear();
                List<ChildListBean> chil = FastJsonUtils.getResultList(data, ChildListBean.class);
                for (int i = 0; i < childListBeans.size(); i++) {
                    if (i == 1) {
                        childListBeans.get(i).setSelected(true);
                    } else {
                        childListBeans.get(i).setSelected(false);
                    }
                }
                mAdapter.addData(chil);
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                // Hides the loader shown in onStartLoad and redraws the list.
                VideoSettingAct.this.dismissProgress();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the user's uid and token and loads the teacher list that the user is offered for
     * submitting the video.
     */
    private void loadData4() {
        new XUtils.Builder()
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addUrl("index/user/before_upload_video")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                VideoSettingAct.this.showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                teacherAndMajorBeans.clear();
                TeacherandMajorResult result = FastJsonUtils.getResult(data, TeacherandMajorResult.class);
                for (int i = 0; i < teacherAndMajorBeans.size(); i++) {
                    if (i == 1) {
                        teacherAndMajorBeans.get(i).setSelected(true);
                    } else {
                        teacherAndMajorBeans.get(i).setSelected(false);
                    }
                }
                // The same bean objects go to both the adapter and the view model, so selected
                // flags toggled by row taps are visible to the view model; if the result or its
                // list is null, the list stays empty.
                if (result != null && result.follow_teacher_lists != null) {
                    mAdapter.addData(result.follow_teacher_lists);
                    vm.setTeacherList(result.follow_teacher_lists);
                }
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                VideoSettingAct.this.dismissProgress();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends no parameters; the response is parsed as a list of TeacherMajorBean and appended to
     * the adapter.
     */
    private void loadData2() {
        new XUtils.Builder()
                .addUrl("index/major/teacher_major_list")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                VideoSettingAct.this.showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                teacherMajorBeans.clear();
                List<TeacherMajorBean> result = FastJsonUtils.getResultList(data, TeacherMajorBean.class);
                for (int i = 0; i < teacherMajorBeans.size(); i++) {
                    if (i == 1) {
                        teacherMajorBeans.get(i).setSelected(true);
                    } else {
                        teacherMajorBeans.get(i).setSelected(false);
                    }
                }
                mAdapter.addData(result);
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                VideoSettingAct.this.dismissProgress();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Static handler holding a WeakReference, so pending messages do not keep a finished activity
     * reachable.
     */
    public static class UIHndler extends Handler {
        WeakReference<VideoSettingAct> softReference;

        public UIHndler(VideoSettingAct act) {
            softReference = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoSettingAct act = softReference.get();
            switch (msg.what) {
                // Shows the progress row and the overlay v; the empty click listener lets v absorb
                // taps so the controls beneath it can't be used during upload.
                case 1: {
                    act.binding.llProgress.setVisibility(View.VISIBLE);
                    act.binding.v.setVisibility(View.VISIBLE);
                    act.binding.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    break;
                }
                // Removes the overlay, then shows a network-trouble message when there is no
                // connection and the server's reason otherwise.
                case 2:
                    act.binding.v.setVisibility(View.GONE);
                    if (!RxNetTool.isConnected(act)) {
                        RxToast.normal("您的网络故障，请在网络稳定情况下重新上传");
                    } else {
                        RxToast.normal(msg.obj.toString());
                    }
                    break;
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles result code 1 for request 5: it reads the teacher uid, the major id and the
        // name, shows the name marked as selected, and passes the uid and major to the view model.
        if (resultCode == 1 && requestCode == 5) {
            String teacher_uid = data.getStringExtra("teacher_uid");
            String major_t_id = data.getStringExtra("major_t_id");
            teacherName = data.getStringExtra("teacher_name");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.tvSelectedTeacher.setText(teacherName + "(已选中)");
                }
            });
            vm.setTeacher_uid(teacher_uid);
            vm.setMajor_id(major_t_id);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself (for example leaving full screen), the screen stays
        // open and the upload is not cancelled.
        if (Jzvd.backPress()) {
            return;
        }
        // Any running upload is cancelled before the activity goes back.
        vm.cancelUpload();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the screen is not in the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player and the view model's upload resources when the screen is
        // destroyed.
        Jzvd.releaseAllVideos();
        vm.releaseUpload();
    }

    /**
     * Loads vPath into the player, shows vCover as the thumbnail through Glide, and makes a double
     * tap on the thumbnail or the video surface press the start button.
     */
    private void videoData() {
        binding.videoPlayer.setUp(vPath,
                "", 0);
        GlideUtils.show(this, binding.videoPlayer.thumbImageView, vCover);
        doubleClick = new View.OnClickListener() {
            public long mClickTime;

            @Override
            public void onClick(View view) {
                //双击触发播放按钮
                long nowTime = System.currentTimeMillis();
                // Taps at 1000 ms and 1500 ms are 500 ms apart, which is under 800, so the second
                // tap starts playback; a tap at 2500 ms only records the new time. mClickTime is
                // not reset after a trigger, so a third quick tap fires again.
                if (nowTime - mClickTime < 800) {
                    binding.videoPlayer.startButton.callOnClick();
                } else {
                    mClickTime = System.currentTimeMillis();
                }
            }
        };
        binding.videoPlayer.thumbImageView.setOnClickListener(doubleClick);
        binding.videoPlayer.textureViewContainer.setOnClickListener(doubleClick);
    }
}
