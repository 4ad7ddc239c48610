/*
 * Shows comment-card counts for a user. initData reads "look_uid", and loadData posts it to
 * get_cards_info, parses the response into MedolsBean and writes the frozen, used and remaining
 * counts into the three text views. The title's back button closes the screen, and the pay button
 * opens PayAct.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.MedolsBean;
import com.fendenor.practice.utils.FastJsonUtils;

public class MyMedalAct extends BaseActivity {
    
    
    @BindView(R.id.tv_card_num0)
    TextView tv_card_num0;
    
    @BindView(R.id.tv_card_num1)
    TextView tv_card_num1;
    
    @BindView(R.id.tv_card_num2)
    TextView tv_card_num2;
    /**
     * Last parsed response; it is assigned only in onLoadSuccess.
     */
    private MedolsBean mData;
    /**
     * The user whose cards are shown (PersonalAct's "TA的道具"); null shows the signed-in user's.
     */
    private String look_uid = null;
    
    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_my_prop);
    }
    
    @Override
    protected void initData() {
        look_uid = getIntent().getStringExtra("look_uid");
        // loadData is called only from here, so the counts are fetched once per initData call.
        loadData();
    }
    
    private void loadData() {
        new XUtils.Builder()
                .addUrl("index/user/get_cards_info")
                .addParamenter("look_uid", look_uid)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                    
                    }
                    
                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        
                        // Only onLoadSuccess writes to the views; on error or failure the three
                        // texts keep whatever the layout set.
                        mData = FastJsonUtils.getResult(data, MedolsBean.class);
                        // Each text is a fixed label followed by the count field, e.g. 3 frozen
                        // cards gives "冻结中的点评卡：3".
                        tv_card_num0.setText("冻结中的点评卡：" + mData.comment_freeze_cards);
                        tv_card_num1.setText("已使用的点评卡：" + mData.comment_used_cards);
                        tv_card_num2.setText("剩余：" + mData.comment_cards);
                    }
                    
                    @Override
                    protected void onLoadError(String message) {
                    
                    }
                    
                    @Override
                    protected void onFaild(String code, String message) {
                    
                    }
                    
                    @Override
                    protected void onLoadFinished() {
                    
                    }
                });
    }
    
    @OnClick({R.id.title_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            // Opens PayAct without extras; the counts shown here are not reloaded on return,
            // because loadData runs only from initData.
            case R.id.tv_pay:
                startActivity(new Intent(this, PayAct.class));
                break;
        }
    }
}
