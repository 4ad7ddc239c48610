/*
 * Handles a teacher's actions on a video: recommending it, commenting on it and liking it, each
 * sent as a POST through XUtils. Results go back to the screen through OnUpdateChangeListener.
 * showDialog is called when a request starts and dismissDialog when it finishes, with loadSucess
 * or changeLikeState on success, while errors become toasts. The listener must be set before any
 * request, since every callback calls it directly.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;

import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.vondear.rxtool.view.RxToast;

public class TeacherDetailsVM extends BaseVM {
    private OnUpdateChangeListener listener;

    public void setOnUpdateChangeListener(OnUpdateChangeListener listener) {
        this.listener = listener;
    }

    public TeacherDetailsVM(Activity activity) {
        super(activity);
    }

    public interface OnUpdateChangeListener {

        void loadSucess(String msg, String is_recommend);

        void changeLikeState();

        void recommend(boolean flag);

        void showDialog(String msg);

        void dismissDialog();
    }


    /**
     * Number 0 maps to is_recommend "1" and tells the listener true, and number 1 maps to "0" and
     * false. Any other number gives null and leaves the listener untouched. A request is posted
     * only when flag is 0. With another flag only the listener is told, so flag 1 with number 0
     * marks the view as recommended but posts nothing.
     */
    public void recommend(int flag, String id, int number) {
        String is_recommend;
        switch (number) {
            case 0:
                is_recommend = "1";
                listener.recommend(true);
                break;
            case 1:
                is_recommend = "0";
                listener.recommend(false);
                break;
            default:
                is_recommend = null;
                break;
        }

        if (flag == 0) {
            //仅提交推荐状态，不带评论
            getSubmitData(id, null, is_recommend);
        }


    }


    /**
     * Sends the trimmed comment along with is_recommend as text, so 1 becomes "1". result must not
     * be null, since trim is called on it.
     */
    public void submit(String id, String result, int is_recommend) {


        getSubmitData(id, result.trim(), String.valueOf(is_recommend));
    }

    /**
     * The comment parameter is added only when result is non-null, so a recommendation-only call
     * posts just video_id and is_recommend. is_recommend is final because the success callback
     * hands it back to loadSucess.
     */
    private void getSubmitData(String id, String result, final String is_recommend) {

        XUtils.Builder builder = new XUtils.Builder()
                .addUrl("index/video/comment_tast")
                .addParamenter("video_id", id)
                .addParamenter("is_recommend", is_recommend);
        if (result != null){
            builder.addParamenter("comment", result);
        }

        builder
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        listener.showDialog("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg_code, String data) {
                        listener.loadSucess("提交成功", is_recommend);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String msg_code, String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        listener.dismissDialog();
                    }
                });
    }

    public void like(String id) {
        getLikeData(id);
    }

    private void getLikeData(String id) {
        new XUtils.Builder()
                .addUrl("index/video/like_video")
                .addParamenter("video_id", id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        listener.showDialog("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg_code, String data) {
                        listener.changeLikeState();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal("加载出错：" + msg);
                    }

                    @Override
                    protected void onFaild(String msg_code, String msg) {
                        RxToast.normal("加载失败：" + msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        listener.dismissDialog();
                    }
                });
    }
}
