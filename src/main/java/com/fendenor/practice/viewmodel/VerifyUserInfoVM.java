/*
 * Sends the profile built up in UpdataUserSingleton's shared argument map to the
 * perfect_information endpoint in one POST, then opens MainActivity on success. Every key in the
 * map becomes a request parameter. The identity value is remembered while copying so the success
 * callback can use it after the request returns. The listener shows a dialog when the request
 * starts and dismisses it when the request finishes.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;
import android.content.Intent;

import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

public class VerifyUserInfoVM extends BaseVM {
    private OnUpdateViewListener listener;

    public void setOnUpdateViewListener(OnUpdateViewListener listener) {
        this.listener = listener;
    }

    public VerifyUserInfoVM(Activity activity) {
        super(activity);
    }

    public interface OnUpdateViewListener {

        void showDialog(String msg);

        void dissmissDialog();
    }

    /**
     * Set during submit() from the map's identity entry and read in onLoadSuccess; it keeps its
     * previous value if the map has no identity key.
     */
    private String identity;

    public void submit() {
        XUtils.Builder builder = new XUtils.Builder()
                .addUrl("index/user/perfect_information");
        // Copies parameters in the map's iteration order. An identity value must be a String,
        // since it is cast while copying.
        for (Map.Entry<String, Object> stringObjectEntry : UpdataUserSingleton.instance.agument.entrySet()) {

            if ("identity".equals(stringObjectEntry.getKey())) {
                identity = (String) stringObjectEntry.getValue();
            }

            builder.addParamenter(stringObjectEntry.getKey(), stringObjectEntry.getValue());
        }

        builder.build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        listener.showDialog("正在提交");
                    }

                    @Override
                    protected void onLoadSuccess(String msg_code, String data) {

                        // Only identity "2" is stored through SPUtils.addIdentify; other
                        // identities go straight to MainActivity.
                        if ("2".equals(identity)) {
                            SPUtils.addIdentify(identity);
                        }

                        Intent intent = new Intent(mActivity, MainActivity.class);
                        // With NEW_TASK, CLEAR_TASK drops the form screens from the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(intent);
                        // The map is cleared only after a successful submit has started navigation.
                        UpdataUserSingleton.instance.agument.clear();
                    }

                    // Request errors also leave the map intact, so a retry sends the same values.
                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal("提交失败:" + msg);
                    }

                    // Server failures show a toast and leave the form open, so it can be sent again.
                    @Override
                    protected void onFaild(String msg_code, String msg) {
                        RxToast.normal("提交失败:" + msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        listener.dissmissDialog();
                    }
                });
    }
}
