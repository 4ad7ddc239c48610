/*
 * Signs a user in with phone and password, or in recovery mode checks the phone with an SMS code
 * before handing over to ResetPswAct. The findPsw flag decides what the submit button does, and
 * setFindPsw keeps the title, the visible inputs and the button texts in step with it. A
 * successful sign-in writes the returned profile into SPUtils, registers the push id with the
 * server, clears the cached user so MainActivity reloads it, and closes this screen. Each request
 * shows a progress dialog that its finish callback dismisses.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.ui.view.CommonInputLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.MD5Utils;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.utils.TimerUtils;
import com.vondear.rxtool.view.RxToast;

/**
 * Sign-in with phone and password. "忘记密码" switches the form to a phone check by SMS code, after
 * which ResetPswAct sets the new password and comes back here with "phone" and "password".
 */
public class LoginAct extends BaseActivity {

    @BindView(R.id.title)
    CommonTitleLayout mTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * This is a custom input whose getText returns a String, and whose inner EditText is reached
     * through its input field.
     */
    @BindView(R.id.et_password)
    CommonInputLayout etPassword;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    /**
     * true while the form checks the phone for a new password instead of signing in.
     */
    private boolean findPsw = false;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_login);
    }

    @Override
    protected void initData() {
        mTitle.setLeftListener(this);
        // Masks the typed password, and the mask is set on the inner EditText rather than on the
        // wrapper.
        etPassword.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // When ResetPswAct starts this screen with phone and password, the form is filled in so
        // the user can sign in at once, and without those extras the fields stay as laid out.
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            etPhone.setText(phone);
        }
        String password = getIntent().getStringExtra("password");
        if (password != null) {
            etPassword.setText(password);
        }
    }

    /**
     * Each click id maps to one branch, so an id added to the annotation without a matching case
     * does nothing.
     */
    @OnClick({R.id.tv_submit, R.id.tv_getCode, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The same button has two jobs chosen by findPsw: it checks the code in recovery
                // mode and signs in otherwise.
                if (findPsw) {
                    provePhone(etPhone.getText().toString(), etCode.getText().toString());
                } else {
                    login(etPhone.getText().toString(), etPassword.getText());
                }
                break;
            case R.id.tv_getCode:
                getCode(etPhone.getText().toString());
                break;
            case R.id.tv_register:
                IntentUtils.goActivity(this, RegisterAct.class);
                break;
            case R.id.tv_forget:
                // Toggles the mode, so the same link both enters recovery and returns from it.
                setFindPsw(!findPsw);
                break;
        }
    }

    /**
     * Every mode-dependent view is set here from find, so calling it again with the current value
     * changes nothing and the views always match findPsw.
     */
    private void setFindPsw(boolean find) {
        findPsw = find;
        mTitle.setTitle(find ? "找回密码" : "登录");
        etPassword.setVisibility(find ? View.GONE : View.VISIBLE);
        llCode.setVisibility(find ? View.VISIBLE : View.GONE);
        tvSubmit.setText(find ? "下一步" : "登录");
        tvForget.setText(find ? "返回登录" : "忘记密码");
    }

    /**
     * Only emptiness and length are checked, so any 11-character string passes, while 10 or 12
     * characters stop the request with the 11-digit hint.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            RxToast.normal("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            RxToast.normal("请准确输入11位有效手机号");
            return false;
        }
        return true;
    }

    /**
     * Validation stops the request before any progress dialog appears, so only a phone that passes
     * checkPhone and a non-empty password are sent.
     */
    public void login(String phone, String password) {
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            RxToast.normal("请输入密码");
            return;
        }
        // The password is sent as the result of MD5Utils.MD5, not as it was typed.
        new XUtils.Builder().addUrl(UrlConstants.LOGIN)
                .addParamenter("phone", phone)
                .addParamenter("password", MD5Utils.MD5(password))
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("正在登录");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        UserContentBean result = FastJsonUtils.getResult(data, UserContentBean.class);
                        // setLoginState clears the whole store first, so it must come before the rest.
                        SPUtils.setLoginState(true);
                        SPUtils.addJPshState(true);
                        // Phone, token and uid come from the server response, not from the form.
                        SPUtils.addTokenUid(result.getPhone(), result.getToken(), result.getUid());
                        SPUtils.addIdentify(result.getIdentity());
                        SPUtils.addAvatar(result.portrait);
                        SPUtils.addName(result.getName());
                        SPUtils.addSex(result.getSex());
                        SPUtils.addProfile(result.getProfile());
                        SPUtils.setIsV(result.getIs_v());
                        // Stores the phone and password as typed in the form, not the hashed value
                        // that was sent to the server.
                        SPUtils.addPhonePassword(phone, password);
                        // This starts without waiting, because its result does not affect the
                        // sign-in and its callbacks only log success.
                        saveRegistrationId();
                        // MainActivity reloads the user on its next resume and rebuilds the home
                        // tiles for the signed-in identity.
                        MutiApplication.userBean = null;
                        MainActivity.isNeedRefreshLayout = true;
                        RxToast.normal("登录成功");
                        // Identity "1" opens SetRoleAct on top, and this screen closes in either
                        // case.
                        if ("1".equals(result.getIdentity())) {
                            IntentUtils.goActivity(LoginAct.this, SetRoleAct.class);
                        }
                        finish();
                    }

                    @Override
                    protected void onLoadError(String error) {
                        // Transport errors get the sign-in failure prefix, while server rejections
                        // in onFaild show only the server's message.
                        RxToast.normal("登录失败：" + error);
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

    //将获取到的RegId绑定到服务器
    protected void saveRegistrationId() {
        // Sends the JPush registration id to ADD_DEVICE; every callback except the success log is
        // empty, so a failure is neither shown nor retried.
        new XUtils.Builder().addParamenter("equipmentId", JPushInterface.getRegistrationID(LoginAct.this)).addUrl(UrlConstants.ADD_DEVICE).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                Log.e("AAA", "onLoadSuccess: " + data);
            }

            @Override
            protected void onLoadError(String error) {
            }

            @Override
            protected void onFaild(String code, String message) {
            }

            @Override
            protected void onLoadFinished() {
            }
        });
    }

    public void getCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        new XUtils.Builder().addParamenter("phone", phone).addUrl(UrlConstants.SEND_CODE).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                // TimerUtils.count60s runs on tvGetCode only after the server accepts the send, so
                // a failed request leaves the button ready for another try.
                TimerUtils.count60s(tvGetCode);
            }

            @Override
            protected void onLoadError(String error) {
                RxToast.normal(error);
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
     * Checks the SMS code; the server then lets ResetPswAct set a new password for this phone.
     */
    public void provePhone(String phone, String code) {
        // The checks run in order, phone first and then code, so a bad phone is reported even when
        // the code is also empty.
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            RxToast.normal("请输入验证码");
            return;
        }
        new XUtils.Builder().addUrl(UrlConstants.CHECK_CODE)
                .addParamenter("phone", phone)
                .addParamenter("code", code)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("验证中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        // Only the phone is passed on and the code stays here, and since finish is
                        // not called, this screen stays open beneath ResetPswAct.
                        Intent intent = new Intent(LoginAct.this, ResetPswAct.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    }

                    @Override
                    protected void onLoadError(String error) {
                        RxToast.normal(error);
                    }

                    @Override
                    protected void onFaild(String failCode, String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }
}
