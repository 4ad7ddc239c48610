/*
 * Registers a new account from a phone number, an SMS code and a password typed twice. A click on
 * the get-code button posts the phone to send_code and starts a countdown on that button. A click
 * on submit checks the fields locally, then posts phone and code to proving_code, and only on
 * success calls rigister, which posts the phone with an MD5 of the password. A successful
 * registration stores the returned session in SPUtils, binds the JPush registration id to the
 * server, posts a UserInfoEvent and moves on to SelectIDAct. Each user-facing request shows a
 * progress dialog from start to finish.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.CodeBean;
import com.fendenor.practice.model.bean.UserInfoBean;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.view.CommonInputLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.MD5Utils;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.utils.TimerUtils;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;

public class RegisterAct extends BaseActivity {

    /**
     * These fields are filled when the layout is bound; et_password and et_confirm are
     * CommonInputLayout wrappers whose inner input is masked in initData.
     */
    @BindView(R.id.title)
    CommonTitleLayout mTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    CommonInputLayout et_password;
    @BindView(R.id.et_confirm)
    CommonInputLayout et_confirm;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_register);
    }

    @Override
    protected int getStatusBarColor() {
        // Sets dark status-bar text and fitsSystemWindows on the inherited immersionBar as a side
        // effect, then returns the parent's colour unchanged.
        immersionBar.statusBarDarkFont(true).fitsSystemWindows(true);
        return super.getStatusBarColor();
    }

    @Override
    protected void initData() {
        mTitle.setLeftListener(this);
        // One shared PasswordTransformationMethod masks both password boxes, applied to each
        // layout's input field rather than to the wrapper itself.
        PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
        et_password.input.setTransformationMethod(instance);
        et_confirm.input.setTransformationMethod(instance);
    }

    /**
     * One handler serves all three bound click targets. title_left closes the screen; the other
     * two pass on the current text of the phone and code boxes.
     */
    @OnClick({R.id.tv_getCode, R.id.tv_submit, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_getCode:
                getCode(etPhone.getText().toString());
                break;
            case R.id.tv_submit:
                goSetPswAct(etPhone.getText().toString(), etCode.getText().toString());
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty phone, phone
     * not exactly 11 characters, empty code, password under 6 characters, then password differing
     * from the confirmation. For example "1380013800" has 10 characters and is refused before the
     * code is looked at. Only when every check passes is the code sent to the server.
     */
    public void goSetPswAct(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            RxToast.normal("请输入者手机号");
        } else if (phone.length() != 11) {
            RxToast.normal("请准确输入11位有效手机号");
        } else if (TextUtils.isEmpty(code)) {
            RxToast.normal("请输入验证码");
        } else {
            if (et_password.getText().length() < 6) {
                RxToast.normal("请输入不少于6位的密码");
                return;
            }
            if (!et_password.getText().equals(et_confirm.getText())) {
                RxToast.normal("两次输入的密码不相同");
                return;
            }
            // Registration is chained from onLoadSuccess, so a code the server rejects only shows
            // its message through onFaild and no register request is made.
            new XUtils.Builder().addUrl("index/base/proving_code")
                    .addParamenter("phone", phone)
                    .addParamenter("code", code)
                    .build()
                    .Post(new OnJsonCallback<String>() {
                        @Override
                        protected void onStartLoad() {
                            showProgress("验证中");
                        }

                        @Override
                        protected void onLoadSuccess(String code, String data) {
                            rigister();
                        }

                        @Override
                        protected void onLoadError(String error) {
                            // Transport errors are only logged for this request, with no toast.
                            Log.e("aaa", error);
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
    }

    /**
     * Reads the phone and password boxes again instead of using the values checked in goSetPswAct,
     * so it sends whatever the boxes hold when the verification response arrives.
     */
    private void rigister() {
        new XUtils.Builder().addUrl("index/base/register")
                .addParamenter("phone", etPhone.getText().toString())
                .addParamenter("password", MD5Utils.MD5(et_password.getText()))
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("正在注册");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        // Session flags and user fields are written to SPUtils before the
                        // UserInfoEvent is posted and before SelectIDAct is started.
                        RxToast.normal("注册成功");
                        UserInfoBean result = FastJsonUtils.getResult(data, UserInfoBean.class);
                        SPUtils.setLoginState(true);
                        SPUtils.addJPshState(true);
                        // Phone, token and uid come from the server's UserInfoBean, not from the
                        // form.
                        SPUtils.addTokenUid(result.getPhone(), result.getToken(), result.getUid());
                        // Identity is fixed to "1" for every new registration.
                        SPUtils.addIdentify("1");//用户身份
                        SPUtils.addAvatar(result.getPortrait());
                        SPUtils.addName(result.getName());
                        // The password stored here is the form text itself, while the server
                        // received only its MD5.
                        SPUtils.addPhonePassword(etPhone.getText().toString(), et_password.getText());
                        UpdataUserSingleton.instance.agument.put("phone",etPhone.getText().toString());
                        // The request is asynchronous and its callbacks ignore failures, so the
                        // steps below run whether or not the device binding succeeds.
                        saveRegistrationId();
                        // Posted on the default EventBus only after the stored state has been
                        // updated.
                        EventBus.getDefault().post(new UserInfoEvent(-1));
                        Intent intent = new Intent(RegisterAct.this, SelectIDAct.class);
                        // The "from" extra carries the simple class name of this activity.
                        intent.putExtra("from",RegisterAct.class.getSimpleName());
                        startActivity(intent);
                        // finish removes the registration screen, so Back from SelectIDAct does
                        // not return here.
                        finish();
                    }

                    @Override
                    protected void onLoadError(String error) {
                        RxToast.normal("注册失败：" + error);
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
        // The start and finish callbacks are empty, so no progress dialog is shown, and error and
        // failure callbacks do nothing; only a successful response is logged.
        new XUtils.Builder().addParamenter("equipmentId", JPushInterface.getRegistrationID(RegisterAct.this)).addUrl("index/user/add_equipment").build().Post(new OnJsonCallback<String>() {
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

    /**
     * Only emptiness is checked here, unlike submit, which also requires 11 characters; any
     * non-empty text is sent.
     */
    public void getCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            RxToast.normal("请输入手机号");
            return;
        }
        new XUtils.Builder().addParamenter("phone", phone).addUrl("index/base/send_code").build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                CodeBean result = FastJsonUtils.getResult(data, CodeBean.class);
                // The countdown starts only after the server confirms sending; a failure shows the
                // server message through onFaild and leaves the button untouched.
                TimerUtils.count60s(tvGetCode);
            }

            @Override
            protected void onLoadError(String error) {
                Log.e("aaa", error);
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
}
