/*
 * Lets a user enter a child's UID, look the child up on the server, and then either bind to that
 * child or go on to verification. search posts the UID and shows the child's name and avatar, or a
 * "no such child" state, and keeps the parsed child in childBean. submit branches on the "type"
 * extra: type 1 posts the bind request and opens MyMajorAct, while any other type needs a UID of
 * at least 6 characters and a found child. In that case it stores the child's name and UID in
 * UpdataUserSingleton before opening VerifyUserInfoAct.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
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
import com.fendenor.practice.model.bean.ConnChildBean;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

public class SetParentAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view2) View view2;
    @BindView(R.id.et_uid) EditText etUid;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.iv_avatar) CircleImageView ivAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    /**
     * Result of the latest successful search; it is null before any search and after a blank
     * result, and the non-type-1 submit path requires it.
     */
    private ConnChildBean childBean;
    /**
     * Chooses the submit path: 1 binds directly, and any other value takes the verification path.
     */
    private int iType;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_set_parent);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置家长信息");

        // Defaults to 2 when the extra is absent, which selects the verification path.
        iType = getIntent().getIntExtra("type", 2);

    }

    @OnClick({
            R.id.iv_back,
            R.id.tv_search,
            R.id.tv_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search(etUid.getText().toString());
                break;
            case R.id.tv_submit:
                submit(etUid.getText().toString());
                break;
        }
    }

    public void submit(String uid) {
        if (iType == 1) {//绑定孩子
            // On this path any non-empty UID is posted, with no search required first.
            if (uid == null || uid.isEmpty()) {
                RxToast.normal("请选择您的孩子");
                return;
            }
            connection(uid);
        } else {
            // For example, "12345" has 5 characters and is rejected, as is any UID while no child
            // has been found.
            if (uid == null || uid.length() < 6 || childBean == null) {
                RxToast.normal("请通过查找UID定位到您的孩子");
                return;
            }
            // Both values go into the shared singleton before VerifyUserInfoAct starts.
            UpdataUserSingleton.instance.childName.set(childBean.getName());
            UpdataUserSingleton.instance.agument.put("other_uid", uid);
            startActivity(new Intent(this, VerifyUserInfoAct.class));
        }
    }

    public void search(String uid) {
        // The empty-input check happens inside loadSearch.
        loadSearch(uid);
    }

    /**
     * 家长绑定孩子
     */
    private void connection(String otherUid) {
        new XUtils.Builder()
                .addUrl("index/user/perfect_information")
                .addParamenter("other_uid", otherUid)
                .addParamenter("identity", SPUtils.getIdentify())
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("正在提交");
                    }

                    @Override
                    protected void onLoadSuccess(String message, String result) {
                        // On success it opens MyMajorAct with type 1, and CLEAR_TOP finishes any
                        // activities above an existing MyMajorAct in the task.
                        Intent intent = new Intent(SetParentAct.this, MyMajorAct.class);
                        intent.putExtra("type", 1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // Failures only show a toast; the screen stays open and nothing is
                        // navigated.
                        RxToast.normal("提交失败:" + message);
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        RxToast.normal("提交出错：" + message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }

    /**
     * 查找孩子信息
     */
    private void loadSearch(String sonUid) {
        // Only null or the exact empty string is rejected here; input made only of spaces is still
        // sent.
        if (sonUid == null || "".equals(sonUid)) {
            RxToast.normal("请输入孩子的UID");
            return;
        }
        new XUtils.Builder()
                .addUrl("index/user/select_children")
                .addParamenter("son_uid", sonUid)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("正在搜索");
                    }

                    @Override
                    protected void onLoadSuccess(String message, String result) {
                        // A blank result is shown as "no such child" and resets childBean,
                        // so an older hit cannot be submitted.
                        if (result == null || "".equals(result.trim())) {
                            childBean = null;
                            searchSucess(null);
                            return;
                        }
                        // The parsed child is both kept for submit and shown on screen.
                        childBean = FastJsonUtils.<ConnChildBean>getResult(result, ConnChildBean.class);
                        searchSucess(childBean);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // On failure childBean keeps whatever the previous search left in it.
                        RxToast.normal("搜索出错：" + message);
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        RxToast.normal("搜索失败：" + message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }

    private void searchSucess(ConnChildBean bean) {
        // The avatar becomes visible in both outcomes, so the found and not-found states share one
        // layout.
        ivAvatar.setVisibility(View.VISIBLE);
        if (bean != null) {
            // A found child gets its name, a round avatar loaded from its portrait with
            // ic_empty_view as the fallback drawable, and the orange outlined style.
            tvName.setText(bean.getName());
            GlideUtils.showRound(this, ivAvatar, bean.getPortrait(), R.drawable.ic_empty_view);
            tvName.setBackgroundResource(R.drawable.bg_orange22_c10_line_false);
            tvName.setTextColor(getResColor(R.color.color_orange22));
        } else {
            // The not-found state uses grey text with no background, and the name area ends up
            // reading "无此孩子".
            tvName.setTextColor(getResColor(R.color.color_999));
            tvName.setBackground(null);
            tvName.setText("");
            GlideUtils.showRound(this, ivAvatar, "", R.drawable.ic_empty_view);
            tvName.setText("无此孩子");
        }
    }
}
