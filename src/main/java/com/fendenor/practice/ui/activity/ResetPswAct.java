/*
 * Sets a new password for the phone number passed in as the "phone" extra. Submit requires a
 * non-empty password of at least six characters that equals the confirmation. It then posts the
 * phone with the MD5 of the new password to setnewpwd. On success it opens LoginAct with
 * CLEAR_TOP, handing over the phone and the unhashed password as extras, and closes itself.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.utils.MD5Utils;
import com.vondear.rxtool.view.RxToast;

public class ResetPswAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.et_aPassword)
    EditText etAPassword;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String phone;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_reset_psw);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置密码");
        // getStringExtra gives null when the caller sent no "phone" extra, and the value is sent
        // in the request as it is.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.tv_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit(phone, etPassword.getText().toString(), etAPassword.getText().toString());
                break;
        }
    }

    /**
     * Checks run in order, each returning early with a toast: empty, then fewer than six
     * characters (so "12345" is refused), then the confirmation.
     */
    public void submit(String phone, String psw, String confirmPsw) {
        if (TextUtils.isEmpty(psw)) {
            RxToast.normal("密码不得为空");
            return;
        }
        if (psw.length()<6){
            RxToast.normal("密码不能小于六位");
            return;
        }
        // Earlier checks guarantee psw is non-empty here, so this fires exactly when the
        // confirmation box is empty; a non-empty mismatch falls through to the else branch below.
        if (TextUtils.isEmpty(confirmPsw)&&!psw.equals(confirmPsw)) {
            RxToast.normal("两次输入的密码不一致");
            return;
        }
        if (psw.equals(confirmPsw)) {
            new XUtils.Builder().addUrl("index/base/setnewpwd")
                    .addParamenter("phone", phone)
                    .addParamenter("newpwd", MD5Utils.MD5(psw))
                    .build()
                    .Post(new OnJsonCallback<String>() {
                        @Override
                        protected void onStartLoad() {
                            showProgress("正在修改");
                        }

                        @Override
                        protected void onLoadSuccess(String code, String data) {
                            RxToast.normal("修改成功");
                            Intent intent = new Intent(ResetPswAct.this, LoginAct.class);
                            // CLEAR_TOP removes activities above an existing LoginAct in the task,
                            // so the user lands on that instance; the phone and the unhashed
                            // password travel as extras.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("phone",phone);
                            intent.putExtra("password",psw);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        protected void onLoadError(String error) {
                            RxToast.normal("修改失败：" + error);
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
        } else {
            RxToast.normal("两次输入的密码不一致");
        }

    }
}
