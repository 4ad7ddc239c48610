/*
 * Splash advert screen. The BanerBean passed in the "bean" extra is drawn into the image. On each
 * resume, a countdown from TimerUtils.count3s starts, and when it finishes it opens MainActivity
 * and closes this screen. Without a bean, resume goes straight to MainActivity. Tapping the timer
 * area opens MainActivity, and tapping the image opens a detail screen chosen by the bean's type
 * with advertising=true. Both taps cancel the countdown first.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.model.bean.BanerBean;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.TimerUtils;

public class AdvertisingAct extends BaseActivity {

    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Kept so that a tap can cancel the running countdown before navigating.
     */
    private CountDownTimer timer;
    private BanerBean bean;

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_advertising);
        // Binds the annotated views to the layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        bean = (BanerBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            GlideUtils.show(this, ivAdvertising, bean.getPath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen starts a new countdown and registers
        // a new finish listener.
        if (bean != null) {
            timer = TimerUtils.count3s(tvTimer);
            // The finish listener is registered through TimerUtils itself, not on the returned
            // timer object.
            TimerUtils.setOnTimerListner(new TimerUtils.OnTimerListner() {
                @Override
                public void onFinish() {
                    Intent intent = new Intent(AdvertisingAct.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Finishing removes the advert, so back does not return to it.
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.rl_timer, R.id.iv_advertising})
    public void onViewClicked(View view) {
        // timer is null when there was no bean or after a skip tap, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        switch (view.getId()) {
            case R.id.rl_timer:
                // Dropping the reference means a later tap skips cancel for a timer that is
                // already stopped.
                timer = null;
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.iv_advertising:
                // Type 1 opens bean.getLink and type 3 opens bean.getNews_url, both in
                // CompetitionDetailAct; type 2 opens the video id in PublicDetailsAct. Any other
                // type starts nothing, which leaves the countdown cancelled and the screen open.
                switch (bean.getType()) {
                    case 1:
                        Intent intent1 = new Intent(this, CompetitionDetailAct.class);
                        intent1.putExtra("detailUrl", bean.getLink());
                        intent1.putExtra("advertising", true);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(this, PublicDetailsAct.class);
                        intent2.putExtra("id", bean.getVideo_id());
                        intent2.putExtra("advertising", true);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(this, CompetitionDetailAct.class);
                        intent3.putExtra("detailUrl", bean.getNews_url());
                        intent3.putExtra("advertising", true);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
