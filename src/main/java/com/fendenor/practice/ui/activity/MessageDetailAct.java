/*
 * Shows one message passed in the launching intent's extras and, for messages that ask for a
 * reply, lets the user agree or reject. The what extra picks the request endpoint the choice goes
 * to, and id identifies the request. On success the activity finishes with result 1, while the
 * iv_back button finishes it with result 2. The agree/reject row is hidden for type 1 messages and
 * for any state other than "0".
 */
package com.fendenor.practice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.vondear.rxtool.view.RxToast;

public class MessageDetailAct extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_content)
    TextView messageContent;
    @BindView(R.id.message_agree)
    TextView messageAgree;
    @BindView(R.id.message_reject)
    TextView messageReject;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;
    /**
     * Selects the reply handler: 2 uses childAndTeacher, 3 uses childAndPartent, and any other
     * value makes the agree and reject buttons do nothing.
     */
    private int what;
    private String state;
    /**
     * Request id, sent as nexus_id.
     */
    private int id;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息详情");
        // The launcher must pass extras. Missing int keys read as 0, so an absent what leaves both
        // buttons doing nothing.
        Bundle bundle = getIntent().getExtras();
        int type = bundle.getInt("type");
        if (type == 1) {  //  系统消息
            messageLl.setVisibility(View.GONE);
        }
        messageTitle.setText(bundle.getString("title"));
        messageContent.setText(bundle.getString("content"));
        messageTime.setText(bundle.getString("time"));
        state = bundle.getString("state");
        // Replies are offered only when state is absent or "0"; for example, state "1" hides the
        // row even for a type 0 message.
        if (state != null && !"0".equals(state)) {
            messageLl.setVisibility(View.GONE);
        }
        id = bundle.getInt("id");
        what = bundle.getInt("what");
    }

    @OnClick({R.id.iv_back, R.id.message_agree, R.id.message_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result 2 marks leaving through iv_back; result 1 is set only after a reply
                // request succeeds.
                setResult(2);
                finish();
                break;
            case R.id.message_agree:
                if (what == 2) {
                    // Agree sends state "1" and reject sends "2", with the id turned into a
                    // string, so id 15 becomes "15".
                    childAndTeacher("1", id + "");
                } else if (what == 3) {
                    childAndPartent("1", id + "");
                }
                break;
            case R.id.message_reject:
                if (what == 2) {
                    childAndTeacher("2", id + "");
                } else if (what == 3) {
                    childAndPartent("2", id + "");
                }
                break;
        }
    }

    /**
     * Posts the reply with state and nexus_id. Success shows the server's msg and closes with
     * result 1; errors and failures only show a toast, so the screen stays open for another try.
     */
    private void childAndPartent(String state, String nexus_id) {
        new XUtils.Builder().addUrl("index/user/son_handle_request")
                .addParamenter("state", state)
                .addParamenter("nexus_id", nexus_id)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                RxToast.normal(msg);
                setResult(1);
                finish();
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String msg, String data) {
                RxToast.normal(data);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Same flow as childAndPartent, but posted to the teacher request endpoint.
     */
    private void childAndTeacher(String state, String nexus_id) {
        new XUtils.Builder().addUrl("index/user/teacher_handle_request")
                .addParamenter("state", state)
                .addParamenter("nexus_id", nexus_id)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                RxToast.normal(msg);
                setResult(1);
                finish();
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String msg, String data) {
                RxToast.normal(data);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }
}
