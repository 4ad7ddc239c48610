/*
 * Changes the user's password from three inputs: old, new and confirmation. The update button
 * checks locally that the new password has at least six characters and equals the confirmation,
 * and only then posts the token, the uid and all three values passed through MD5Utils.MD5. On
 * success the entered new password, not its hash, is stored with SPUtils.addPhonePassword under
 * the saved phone, and the screen closes. initData is empty because nothing needs preloading.
 */
package com.fendenor.practice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.ui.view.CommonInputLayout;
import com.fendenor.practice.utils.MD5Utils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

public class UpdatePwdAct extends BaseActivity {
    @BindView(R.id.update_psw)
    CommonInputLayout updatePsw;
    @BindView(R.id.update_new_psw)
    CommonInputLayout updateNewPsw;
    @BindView(R.id.update_psw_again)
    CommonInputLayout updatePswAgain;
    @BindView(R.id.update_btn)
    TextView updateBtn;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_update_pwd);
    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.title_left, R.id.update_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.update_btn:
                // Length is counted in characters: "abc12" (5) is rejected, "abc123" (6) passes;
                // the old password is not checked for length or emptiness.
                if (updateNewPsw.getText().toString().length() < 6) {
                    RxToast.normal("密码不能小于六位");
                    return;
                }

                // The request is sent only when the confirmation matches; otherwise the mismatch
                // toast below is shown.
                if (updateNewPsw.getText().toString().equals(updatePswAgain.getText())) {

                    new XUtils.Builder()
                            .addUrl("index/user_setting/restpwd")
                            .addParamenter("token", SPUtils.getToken())
                            .addParamenter("uid", SPUtils.getUid())
                            .addParamenter("old_pwd", MD5Utils.MD5(updatePsw.getText()))
                            .addParamenter("new_pwd", MD5Utils.MD5(updateNewPsw.getText()))
                            .addParamenter("rest_new_pwd", MD5Utils.MD5(updatePswAgain.getText()))
                            .build()
                            .Post(new OnJsonCallback<String>() {
                                @Override
                                protected void onStartLoad() {
                                    showProgress("加载中");
                                }

                                @Override
                                protected void onLoadSuccess(String code, String data) {
                                    RxToast.normal("密码重置成功");
                                    // Saved after server success, so a failed reset leaves the
                                    // stored credentials unchanged.
                                    SPUtils.addPhonePassword(SPUtils.getPhone(), updateNewPsw.getText());
                                    finish();
                                }

                                @Override
                                protected void onLoadError(String msg) {
                                    // Load errors and server failures both show the raw message
                                    // and keep the screen open.
                                    RxToast.normal(msg);
                                }

                                @Override
                                protected void onFaild(String code, String msg) {
                                    RxToast.normal(msg);
                                }

                                @Override
                                protected void onLoadFinished() {
                                    dismissProgress();
                                }
                            });

                } else {

                    // Reached when the length check passed but the confirmation differs.
                    RxToast.normal("两次输入的密码不一致");

                }
                break;
        }
    }
}
