/*
 * Shows the balance passed in the "money" extra and, on submit, posts that same extra string to
 * the withdraw endpoint. On success it shows the server's message as a toast, posts a
 * WithdrawEvent and closes the screen. An error or failure only shows a toast and leaves the
 * screen open for another try.
 */
package com.fendenor.practice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.event.WithdrawEvent;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;

/**
 * The teacher's withdrawable balance, as UserMineFrag loaded it ("money", the server's text), and
 * withdrawing it all; when done, the mine tab reloads its balance.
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
        // A missing extra gives null, which the text view shows as empty.
        tvMoney.setText(getIntent().getStringExtra("money"));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // The amount is read again from the intent, not from tvMoney, so the request always asks
        // for the whole balance that was passed in.
        new XUtils.Builder().addUrl(UrlConstants.WITHDRAW).addParamenter("money", getIntent().getStringExtra("money"))
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onLoadSuccess(String msg, String data) {
                RxToast.normal(msg);
                // Posted only on success, so other screens reload the balance only after a
                // withdrawal has gone through.
                EventBus.getDefault().post(new WithdrawEvent());
                finish();
            }

            @Override
            protected void onLoadError(String err) {
                RxToast.normal(err);
            }

            // The start and finish hooks are left empty, so no progress indicator is shown while
            // the request runs.
            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadFinished() {
            }

            // A failure carries a code and a message; only the message is shown.
            @Override
            protected void onFaild(String failCode, String faileMsg) {
                RxToast.normal(faileMsg);
            }
        });
    }
}
