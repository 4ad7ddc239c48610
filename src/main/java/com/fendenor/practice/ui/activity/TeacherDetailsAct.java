/*
 * Shows one video work's details to a teacher through data binding. setLayoutId creates the
 * binding, a DetailsBean model and a TeacherDetailsVM. initData reads the "type" and "id" extras,
 * restricts the UI in view-only mode, fetches the details and registers the callbacks the view
 * model uses to report recommend, like, progress and submit results. getData copies the response
 * into the bound model and prepares the player, which starts on a double tap; Jzvd's static calls
 * tie playback to back, pause and destroy.
 */
package com.fendenor.practice.ui.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActUneditDetailsBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.DetailsBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.viewmodel.TeacherDetailsVM;
import com.vondear.rxtool.view.RxToast;

public class TeacherDetailsAct extends BaseActivity {

    private ActUneditDetailsBinding binding;
    private TeacherDetailsVM vm;
    private DetailsBean detailsBean;
    private DetailsBean model;
    private String detailsId = "";
    private boolean isPlay;
    private int type = 0; // 0 查看  1 阅读

    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_unedit_details);
        model = new DetailsBean();
        binding.setModel(model);
        vm = new TeacherDetailsVM(this);
        binding.setVm(vm);
        // The player gets an empty source until videoData supplies the real path.
        binding.videoPlayer.setUp("", "", 0);
    }

    @Override
    protected void initData() {
        // type defaults to 0 (view only). Without an id no request is made, and the screen shows
        // only the empty model.
        type = getIntent().getIntExtra("type", 0);
        detailsId = getIntent().getStringExtra("id");
        model.setState(type);
        if (type == 0) {// 只查看：隐藏阅读按钮，评论框不可编辑
            binding.tvRead.setVisibility(View.INVISIBLE);
            binding.etContent.setFocusable(false);
            binding.etContent.setFocusableInTouchMode(false);
        }
        if (!TextUtils.isEmpty(detailsId)) {
            getData(detailsId);
        }
        vm.setOnUpdateChangeListener(new TeacherDetailsVM.OnUpdateChangeListener() {
            @Override
            public void recommend(boolean isRecommend) {
                // The selected state is changed through runOnUiThread, so this callback can be
                // invoked from any thread; the model field is set directly.
                TeacherDetailsAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.ivRecommend.setSelected(isRecommend);
                    }
                });
                if (isRecommend) {
                    model.setIs_recommend(1);
                } else {
                    model.setIs_recommend(0);
                }
            }

            @Override
            public void showDialog(String msg) {
                showProgress(msg);
            }

            @Override
            public void dismissDialog() {
                dismissProgress();
            }

            @Override
            public void loadSucess(String msg, String data) {
                RxToast.normal(msg);
                // Only when the read button is still visible (type not 0) does it hide, return
                // result code 1 to the caller and close the screen. In view-only mode just the
                // toast appears.
                if (binding.tvRead.getVisibility() == View.VISIBLE) {
                    binding.tvRead.setVisibility(View.GONE);
                    TeacherDetailsAct.this.setResult(1);
                    finish();
                }
            }

            @Override
            public void changeLikeState() {//改变了点赞状态

                // The checkbox has already flipped, so checked means a like was added. For
                // example, "5" becomes "6" when checked and "4" when unchecked. A non-numeric like
                // string makes Integer.valueOf throw.
                int like = Integer.valueOf(model.getLike());
                if (binding.rbLike.isChecked()) {
                    like = like + 1;
                    RxToast.normal("已点赞");
                } else {
                    like = like - 1;
                    RxToast.normal("取消点赞");
                }
                model.setLike(String.valueOf(like));
            }
        });
        binding.tvRead.getPaint().setFakeBoldText(true);

    }

    private void getData(String id) {
        new XUtils.Builder().addUrl("index/index/video_content")
                .addParamenter("video_id", id)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String json) {
                detailsBean = FastJsonUtils.getResult(json, DetailsBean.class);
                if (detailsBean == null) return;
                model.setIs_recommend(detailsBean.getIs_recommend());
                model.setAdd_time(detailsBean.getAdd_time());
                model.setUser_portrait(detailsBean.getUser_portrait());
                GlideUtils.showRound(TeacherDetailsAct.this, binding.ivHead, detailsBean.getUser_portrait(), R.drawable.ic_avatar_empty);
                model.setUser_name(detailsBean.getUser_name());
                model.setAdd_time(detailsBean.getAdd_time());
                // major_name first holds the combined "major > class" text and is then overwritten
                // below by the major alone, with class_name stored separately.
                model.setMajor_name(detailsBean.getMajor_name() + " > " + detailsBean.getClass_name());
                model.setVideo_name(detailsBean.getVideo_name());
                model.setLike(detailsBean.getLike());

                model.setVideo_name(detailsBean.getVideo_name());

                model.setPath(detailsBean.getPath());
                model.setCover(detailsBean.getCover());
                model.setUser_portrait(detailsBean.getUser_portrait());
                model.setMajor_name(detailsBean.getMajor_name());
                model.setClass_name(detailsBean.getClass_name());
                model.setVideo_id(detailsBean.getVideo_id());
                model.setPlay(detailsBean.getPlay());

                // The like and recommend states are pushed straight onto the views rather than
                // through the model.
                if (detailsBean.getIs_like() == 1) {
                    binding.rbLike.setChecked(true);
                } else {
                    binding.rbLike.setChecked(false);

                }

                videoData();
                if (detailsBean.getIs_recommend() == 1) {
                    binding.ivRecommend.setSelected(true);
                } else {
                    binding.ivRecommend.setSelected(false);
                }

                // The teacher's existing comment fills the bound text.
                model.setText(detailsBean.getTeacher_comment().getComment());
            }

            @Override
            protected void onLoadError(String message) {
                // On failure the player is given a null source.
                binding.videoPlayer.setUp(null, null, 0);
                RxToast.normal(message);
            }

            @Override
            protected void onFaild(String code, String message) {
                binding.videoPlayer.setUp(null, null, 0);
                RxToast.normal(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    private View.OnClickListener doubleClick;

    private void videoData() {
        binding.videoPlayer.setUp(detailsBean.getPath(), detailsBean.getVideo_name(), 0);
        GlideUtils.show(this, binding.videoPlayer.thumbImageView, detailsBean.getCover());
        // 双击开始播放
         doubleClick = new View.OnClickListener() {
            // Time of the last tap that did not start playback, kept per listener instance.
            public long mClickTime;

            @Override
            public void onClick(View view) {
                // Two taps within 800 ms trigger the start button; otherwise the tap only records
                // its time. For example, taps at 1000 and 1500 ms start playback, while taps at
                // 1000 and 2000 ms just reset the time.
                if (System.currentTimeMillis() - mClickTime < 800) {
                    binding.videoPlayer.startButton.callOnClick();
                } else {
                    mClickTime = System.currentTimeMillis();
                }
            }
        };
        // One listener is shared by both views, so a tap on the thumbnail followed quickly by a
        // tap on the texture container also counts as a double tap.
        binding.videoPlayer.thumbImageView.setOnClickListener(doubleClick);
        binding.videoPlayer.textureViewContainer.setOnClickListener(doubleClick);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

}
