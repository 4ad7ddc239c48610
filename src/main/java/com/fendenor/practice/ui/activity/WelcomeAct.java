package com.fendenor.practice.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.utils.IntentUtils;

/**
 * First-run screen for a user who is not signed in: leads on to sign-in or registration, or back to
 * browsing.
 */
public class WelcomeAct extends BaseActivity {

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_welcome);
    }

    @Override
    protected void initData() {
    }

    /**
     * finish runs after every button, so login and register replace this screen rather than stack
     * on it.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_skip})
    public void onViewClicked(View view) {
        // tv_skip has no case of its own: it only reaches finish.
        switch (view.getId()) {
            case R.id.tv_login:
                IntentUtils.goActivity(this, LoginAct.class);
                break;
            case R.id.tv_register:
                IntentUtils.goActivity(this, RegisterAct.class);
                break;
        }
        finish();
    }
}
