/*
 * Handles the actions of a video detail screen: sharing, liking, toggling public or private,
 * starting a PK and opening a user's page. Server calls use the XUtils builder to post to relative
 * endpoints, with an OnJsonCallback that turns results into toasts or calls on
 * OnUpdateChangeListener. Share and personal-page actions first check SPUtils.isLogin and
 * otherwise show a login prompt dialog. share stores the video id in a field that the share-result
 * callback reads later, so the two stay linked through that shared state.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.DetailsBean;
import com.fendenor.practice.ui.activity.LoginAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.PKPrepareAct;
import com.fendenor.practice.ui.activity.PersonalAct;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.view.RxToast;

/**
 *@describe:练习详情VM层
 */

public class PublicDetailsVM extends BaseVM {
    /**
     * Dereferenced without checks by the share-result and like callbacks, so it must be set before
     * those actions run.
     */
    private OnUpdateChangeListener listener;
    /**
     * Created on the first prompt and reused afterwards. Its button listeners are set again on
     * every call.
     */
    private CommentDialog lDialog;
    /**
     * Set by share before the login check and read asynchronously by updateShareState. A later
     * share call overwrites it.
     */
    private String video_id;

    public PublicDetailsVM(Activity context) {
        super(context);

    }

    public void setOnUpdateChangeListener(OnUpdateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 分享
     */

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("AAA", "onStart: ");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // For identity "3" or "4", the share is reported to the server and the server's reply
            // is toasted. Every other identity gets a local "分享成功" toast with no server call.
            if ("3".equals(SPUtils.getIdentify()) || "4".equals(SPUtils.getIdentify())) {
                updateShareState();

            } else {

                listener.toast("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("AAA", "onError: " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void updateShareState() {
        // Posts the stored video_id. The success data string is shown as the toast text, and
        // failures of any kind stay silent.
        new XUtils.Builder().addParamenter("video_id", video_id).addUrl("index/member/share_add_ex").build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() { }

            @Override
            protected void onLoadSuccess(String data, String msg) {
                listener.toast(data);
            }

            @Override
            protected void onLoadError(String error) { }

            @Override
            protected void onFaild(String code, String msg) { }

            @Override
            protected void onLoadFinished() { }
        });
    }

    public void back( boolean isTodo) {

        // true opens MainActivity with FLAG_ACTIVITY_CLEAR_TASK through ActivityUtils; false only
        // finishes this screen.
        if (isTodo) {

            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(intent);
        } else {
            mActivity.finish();
        }

    }

    public void share(String videoId, String videoPath, final String videoName, String coverPath, String majorName) {
        video_id = videoId;

        if (SPUtils.isLogin()) {

            // The shared link is the video path itself. The description combines the major and
            // video names, and the cover becomes the thumbnail.
            UMWeb web = new UMWeb(videoPath);
            web.setDescription("我在练了app上练习" + majorName + "，" + videoName + "是我今天的作业。快来练了app为我点赞吧！");

            web.setTitle("练了app，分享习艺过程中的点点滴滴。");
            UMImage image = new UMImage(mActivity, coverPath);
            Log.e("AAA", "share: " + image.toString());
            web.setThumb(image);

            // The share board offers five targets, and the result goes to umShareListener.
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.WEIXIN_FAVORITE)
                    .setCallback(umShareListener)
                    .open();
        } else {
            goLogin();
        }

    }

    public void like(String video_id) {

        getLikeData(video_id);
    }

    /**
     * 公开私密
     *
     * @param compoundButton
     * @param check
     * @param video_id
     */
    public void onCheckChageListener(CompoundButton compoundButton, boolean check, String video_id) {

        // Checked sends open=0 and unchecked sends open=1. The compoundButton argument is not
        // used.
        if (check) {
            changePublicState(0, video_id);
        } else {
            changePublicState(1, video_id);
        }

    }

    /**
     * 更改视频公开私密状态
     **/
    private void changePublicState(int i, String videoId) {

        // Success shows a fixed toast and ignores data. A server failure toasts the server's msg,
        // while a load error is only logged.
        new XUtils.Builder().addUrl("index/video/update_open")
                .addParamenter("open", i)
                .addParamenter("video_id", videoId)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {

            }

            @Override
            protected void onLoadSuccess(String data, String msg) {

                RxToast.normal("修改成功");
            }

            @Override
            protected void onLoadError(String error) {
                Log.e("AAA", "修改公开状态失败: " + error);
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {

            }
        });

    }

    /**
     * @Description :PK当前正在观看的视频
     */
    public void pk(DetailsBean detailsBean) {

        // The PK path is only for identity "4". Even then it is blocked when the video's uid
        // equals the logged-in uid.
        if (SPUtils.getIdentify().equals("4")) {
            if (detailsBean.getUid().equals(SPUtils.getUid())) {
                RxToast.normal("您不能跟自己PK哦！");
            }else {
                // Seven fields of the bean are passed as string extras for the prepare screen to
                // rebuild its header.
                Intent intent = new Intent(mActivity, PKPrepareAct.class);
                intent.putExtra("pkVideoId", detailsBean.getVideo_id());
                intent.putExtra("cover", detailsBean.getCover());
                intent.putExtra("majorName", detailsBean.getMajor_name());
                intent.putExtra("className", detailsBean.getClass_name());
                intent.putExtra("portrait", detailsBean.getUser_portrait());
                intent.putExtra("userName", detailsBean.getUser_name());
                intent.putExtra("videoName", detailsBean.getVideo_name());
                ActivityUtils.startActivity(intent);
            }
        } else {
            RxToast.normal("只有学生有PK权限");
        }

    }

    private void getLikeData(String video_id) {

        // The like state is not kept here. On success the view is asked to flip its own like
        // display through changeLikeState.
        new XUtils.Builder().addUrl("index/video/like_video")
                .addParamenter("video_id", video_id).build().
                Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        // Shows a loading dialog; only onLoadFinished dismisses it.
                        listener.showDialog("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String data, String msg) {

                        listener.changeLikeState();
                    }

                    @Override
                    protected void onLoadError(String error) {
                        RxToast.normal(error);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {

                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        listener.dismissDialog();
                    }
                });
    }

    public interface OnUpdateChangeListener {

        void changeLikeState();

        void toast(String msg);

        void showDialog(String msg);

        void dismissDialog();
    }

    /**
     * 跳转到个人详情
     *
     * @param identity
     * @param look_uid
     */
    public void goPersonal(int identity, String look_uid) {
        if (SPUtils.isLogin()) {
            Intent intent = new Intent(mActivity, PersonalAct.class);
            // The int identity is sent as a String under the key "identify".
            intent.putExtra("identify", String.valueOf(identity));
            intent.putExtra("look_uid", look_uid);
            ActivityUtils.startActivity(intent);
        } else {

            goLogin();
        }
    }

    private void goLogin() {

        // A dialog built once keeps the activity it was created with for as long as this VM lives.
        if (lDialog == null) {
            lDialog = new CommentDialog(mActivity);
        }
        lDialog.setTitle("请登陆后再进行操作").setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(new Intent(mActivity, LoginAct.class));
                lDialog.dismissDialog();
            }
        }).setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lDialog.dismissDialog();
            }
        }).showDialog();
    }


}
