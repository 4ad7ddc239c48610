/*
 * Lets the user edit the organization name held in MutiApplication.userBean.company. initData
 * prefills the input with the current value, the next button rejects an empty name locally and
 * otherwise calls update, which posts the text. Only when the server reports success is the shared
 * user bean changed and the screen closed; on errors the old name stays in memory and the screen
 * stays open.
 */
package com.fendenor.practice.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.vondear.rxtool.view.RxToast;

public class UpdateOrgAct extends BaseActivity {

    @BindView(R.id.cpi_name)
    CommonPopItemLayout cpi_name;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_update_org);
    }

    @Override
    protected void initData() {
        // Prefill comes from the shared in-memory user bean, not from a fresh request.
        cpi_name.setText(MutiApplication.userBean.company);
    }

    @OnClick({R.id.title_left, R.id.tv_next})
    public void onClickChanged(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                this.finish();
                break;

            case R.id.tv_next:
                // TextUtils.isEmpty only rejects null or zero-length text, so a name of spaces
                // passes.
                if (TextUtils.isEmpty(cpi_name.getText())) {
                    RxToast.normal("请输入机构名称");
                    return;
                }
                update();
                break;


        }
    }

    /**
     * Posts the field's current text as company; progress shown in onStartLoad is dismissed in
     * onLoadFinished.
     */
    public void update() {
        new XUtils.Builder().addUrl("index/user/update_user_info_company")
                .addParamenter("company", cpi_name.getText())
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        ToastUtils.showShort("修改成功");
                        // The bean is changed only after success, so a failed request leaves the
                        // old name in place.
                        MutiApplication.userBean.company = cpi_name.getText();
                        finish();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Load errors and server failures both show the raw message and keep the
                        // screen open.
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
    }
}
