/*
 * Lets the user pick one of two identity cards, posts that choice to the server and, once the post
 * succeeds, opens PerfectInfoAct with the chosen card index. The next button and the title's left
 * button both leave the screen without sending anything. When the launching intent's "from" extra
 * is "RegisterAct", every way out (those buttons or back) first routes to the main activity.
 * During initData the activity also registers itself in MainActivity's static regPartActs list.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.design.card.MaterialCardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;

import java.util.ArrayList;

public class SelectIDAct extends BaseActivity {

    @BindView(R.id.title)
    CommonTitleLayout mTitle;
    @BindView(R.id.card_student)
    MaterialCardView cardStudent;
    @BindView(R.id.card_teacher)
    MaterialCardView cardTeacher;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Null unless the launching intent carries a "from" extra; only the exact value "RegisterAct"
     * changes how the screen exits.
     */
    String from = null;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_select_id);
    }

    @Override
    protected void initData() {
        // The static list is replaced, not appended to, so entries from an earlier pass are
        // dropped and this activity becomes its only member.
        MainActivity.regPartActs = new ArrayList<>();
        MainActivity.regPartActs.add(this);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        mTitle.setLeftListener(this);
    }

    @OnClick({R.id.card_student, R.id.card_teacher, R.id.tv_next, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_student:
                updateIdentity(0);
                break;
            case R.id.card_teacher:
                updateIdentity(1);
                break;
            case R.id.tv_next:
            // Next and the title's left button share one exit path; neither of them sends an
            // identity.
            case R.id.title_left:
                if (from != null && from.equals("RegisterAct")){
                    IntentUtils.goMainActivity(SelectIDAct.this);
                }
                finish();
                break;
        }
    }

    /**
     * Position 0 (student card) is sent and stored as identity "4"; any other value, here 1 from
     * the teacher card, becomes "2". The two ternaries below must stay in step.
     */
    protected void updateIdentity(int postion) {
        new XUtils.Builder().addUrl("index/user/update_user_info_identity")
                .addParamenter("identity", postion == 0 ? "4" : "2")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                    }

                    @Override
                    protected void onLoadSuccess(String resultCode, String message) {
                        // Only a successful post moves on: the next screen opens, the identity is
                        // saved locally and MainActivity is flagged to rebuild its layout.
                        jump(postion);
                        SPUtils.addIdentify(postion == 0 ? "4" : "2");
                        MainActivity.isNeedRefreshLayout = true;
                    }

                    @Override
                    protected void onLoadError(String message) {
                    }

                    @Override
                    protected void onFaild(String message, String message1) {
                    }

                    @Override
                    protected void onLoadFinished() {
                    }
                });
    }


    public void jump(int index) {
        Intent intent = new Intent(this, PerfectInfoAct.class);
        // PerfectInfoAct receives the raw card index (0 or 1), not the identity code that was sent
        // to the server.
        intent.putExtra("JUMP_INDEX", index);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from != null && from.equals("RegisterAct")){
            IntentUtils.goMainActivity(SelectIDAct.this);
        }
        finish();
    }
}
