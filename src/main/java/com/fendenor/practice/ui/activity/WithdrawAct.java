package com.fendenor.practice.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.ui.view.CommonTitleLayout;

/**
 * The teacher's withdrawable balance, as UserMineFrag loaded it ("money", the server's text).
 */
public class WithdrawAct extends BaseActivity {

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_withdraw);
    }

    @Override
    protected void initData() {
        titleLayout.setLeftListener(this);
        tvMoney.setText(getIntent().getStringExtra("money"));
    }
}
