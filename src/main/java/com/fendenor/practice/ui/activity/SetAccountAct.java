/*
 * Shows the stored uid and phone number, closes on the back view, and opens UpdatePwdAct from the
 * update view.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.utils.SPUtils;

public class SetAccountAct extends BaseActivity {
    @BindView(R.id.account_uid) TextView accountUid;
    @BindView(R.id.account_phone) TextView accountPhone;
    @BindView(R.id.account_rl_update) TextView accountRlUpdate;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_set_account);
    }

    @Override
    protected void initData() {
        // Both values are read from SPUtils each time the screen initialises.
        accountUid.setText(SPUtils.getUid());
        accountPhone.setText(SPUtils.getPhone());
    }

    /**
     * title_left has no field in this class; it is bound only so that taps reach this method.
     */
    @OnClick({R.id.title_left, R.id.account_rl_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.account_rl_update:
                startActivity(new Intent(this, UpdatePwdAct.class));
                break;
        }
    }
}
