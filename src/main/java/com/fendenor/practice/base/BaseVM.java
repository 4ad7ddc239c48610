/*
 * ViewModel built around one activity, which serves as context for progress dialogs, for starting
 * and finishing activities, and for posting the push registration ID. saveRegistrationId sends the
 * device's JPush registration ID to index/user/add_equipment through the XUtils builder and only
 * logs the returned data on success.
 */
package com.fendenor.practice.base;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.fendenor.practice.R;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.ui.dialog.LoadingDialog;

public class BaseVM extends ViewModel {

    protected Activity mActivity;
    protected LoadingDialog loadingDialog;

    /**
     * The activity is held for the ViewModel's whole life and used for every dialog and intent
     * built here.
     */
    public BaseVM(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void dismissProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showProgress(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog, text);
        }

        // Like the activity version, a fresh dialog with the new text is created whenever none is
        // showing and the activity is not finishing.
        if ((!mActivity.isFinishing()) && !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog, text);
            loadingDialog.show();
        }
    }

    /**
     * 启动Activity
     *
     * @param clazz
     */
    protected void goActivity(Class clazz) {
        Intent intent = new Intent(mActivity, clazz);
        mActivity.startActivity(intent);
    }

    public void back() {
        mActivity.finish();
    }

    protected void saveRegistrationId() {
        // The ID is sent as equipmentId; building the OnJsonCallback already calls its empty
        // onStartLoad, and only a code "0" reply reaches onLoadSuccess.
        new XUtils.Builder()
                .addParamenter("equipmentId", JPushInterface.getRegistrationID(mActivity))
                .addUrl("index/user/add_equipment")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        Log.e("AAA", "onLoadSuccess: " + data);
                    }

                    @Override
                    protected void onLoadFinished() {

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }

                    @Override
                    protected void onFaild(String code, String msg) {

                    }
                });
    }
}
