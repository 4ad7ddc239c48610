/*
 * Shows the registration-complete screen: the status bar is hidden, an UpdateEvent("0") is posted,
 * and for any identity other than "4" the texts are relabelled. Its buttons lead to a
 * follow-teacher or personal-card screen, a scan screen or the main screen; next and scan also
 * finish every activity held in MainActivity.regPartActs.
 */
package com.fendenor.practice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.model.event.UpdateEvent;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class RegSuccessAct extends BaseActivity {


    @BindView(R.id.fl_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_reg_success);
    }

    /**
     * 0 when the stored identity is "4", otherwise 1; it picks both the labels and where next
     * leads.
     */
    int index = 0;

    @Override
    protected void initData() {
        index = SPUtils.getIdentify().equals("4") ? 0 : 1;
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        EventBus.getDefault().post(new UpdateEvent("0"));
        if (index == 1) {
            ((TextView) findViewById(R.id.tv_c1)).setText("邀请学生入驻");
            ((TextView) findViewById(R.id.tv_c2)).setText("视频点评");
            ((TextView) findViewById(R.id.tv_c3)).setText("成为老师可以：");
            ((TextView) findViewById(R.id.tv_c4)).setText("收费点评");
            ((TextView) findViewById(R.id.tv_c7)).setText("提高知名度");
            ((TextView) findViewById(R.id.tv_c8)).setText("扫码关注学生");
            tvNext.setText("分享个人名片");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the status bar again on every resume, not only on first setup.
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @OnClick({R.id.tv_next, R.id.tv_skip, R.id.iv_scan, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Index 0 goes to LookTeacherAct, index 1 to MyCardAct.
                if (index == 0)
                    IntentUtils.goActivity(this, LookTeacherAct.class);
                else
                    IntentUtils.goActivity(this, MyCardAct.class);
                removeRegPart();
                finish();
                break;
            case R.id.tv_skip:
                // Skip goes to the main screen without finishing the registration activities.
                IntentUtils.goMainActivityWith(this);
                finish();
                break;
            case R.id.iv_scan:
                IntentUtils.goActivity(this, ScanAct.class);
                removeRegPart();
                finish();
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    /**
     * Finishes each registered activity, then sets the shared list to null, so a second call
     * before the list is reassigned throws NullPointerException at size().
     */
    public void removeRegPart() {
        for (int i = 0; i < MainActivity.regPartActs.size(); i++) {
            MainActivity.regPartActs.get(i).finish();
        }
        MainActivity.regPartActs = null;
    }
}
