/*
 * Sets up a PK between a video passed in through the intent extras and a video the current user
 * picks. The left card and the first avatar come from the extras, and the second avatar and name
 * come from the stored user. Tapping the empty right slot opens SelectVideoAct for a result; a
 * matching result fills the right card and records videoId. The PK button posts both ids with the
 * user's token and uid, then closes the screen on success.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gcssloop.widget.RCRelativeLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

public class PKPrepareAct extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pk_one)
    ImageView pkOne;
    @BindView(R.id.pk_one_name)
    TextView pkOneName;
    @BindView(R.id.pk_two)
    ImageView pkTwo;
    @BindView(R.id.pk_two_name)
    TextView pkTwoName;
    @BindView(R.id.rc_left)
    RCRelativeLayout rcLeft;
    @BindView(R.id.view_line_left)
    View viewLineLeft;
    @BindView(R.id.pk_left_title)
    TextView pkLeftTitle;
    @BindView(R.id.pk_left_img)
    ImageView pkLeftImg;
    @BindView(R.id.pk_left_name)
    TextView pkLeftName;
    @BindView(R.id.pk_left_major)
    TextView pkLeftMajor;
    @BindView(R.id.pk_rl_right)
    RelativeLayout pkRlRight;
    @BindView(R.id.pk_btn)
    Button pkBtn;
    @BindView(R.id.pk_rl_right_null)
    LinearLayout pkRlRightNull;
    @BindView(R.id.pk_right_title)
    TextView pkRightTitle;
    @BindView(R.id.pk_right_img)
    ImageView pkRightImg;
    @BindView(R.id.pk_right_name)
    TextView pkRightName;
    /**
     * Id of the challenged video, read from the extras and sent as pk_video_id.
     */
    private String pkVideoId;
    /**
     * 0 until a video comes back from SelectVideoAct; the PK button refuses to post while it is 0.
     */
    private int videoId;
    @BindView(R.id.pk_right_major)
    TextView pkRightMajor;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_pkprepare);
    }

    @Override
    protected void initData() {
        // The extras must be present; the portrait, userName, cover, majorName, className,
        // videoName and pkVideoId keys fill the left side.
        Bundle pkBundle = getIntent().getExtras();
        GlideUtils.showRound(this, pkOne, pkBundle.getString("portrait"), R.drawable.ic_avatar_empty);
        pkOneName.setText(pkBundle.getString("userName"));
        // The second avatar and name come from the stored current user, not from the intent.
        GlideUtils.showRound(this, pkTwo, SPUtils.getAvatar(), R.drawable.ic_avatar_empty);
        pkTwoName.setText(SPUtils.getName());
        GlideUtils.show(this, pkLeftImg, pkBundle.getString("cover"), R.drawable.ic_big_empty);
        pkLeftName.setText(pkBundle.getString("userName"));
        // Shown as major and class joined by a colon; a missing key appears as the text null.
        pkLeftMajor.setText(pkBundle.getString("majorName") + ":" + pkBundle.getString("className"));
        pkLeftTitle.setText(pkBundle.getString("videoName"));
        pkVideoId = pkBundle.getString("pkVideoId");
    }

    @OnClick({R.id.back, R.id.pk_btn, R.id.pk_rl_right_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pk_rl_right_null:
                // Request code 289 is matched in onActivityResult; any other code is ignored
                // there.
                startActivityForResult(new Intent(PKPrepareAct.this, SelectVideoAct.class), 289);
                break;
            case R.id.pk_btn:
                if (videoId != 0) {
                    pk();
                } else {
                    RxToast.normal("请选择视频");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 291 for request 289 fills the card; a cancelled or other result leaves
        // the empty placeholder and videoId unchanged.
        if (requestCode == 289 && resultCode == 291) {
            // Hides the placeholder and shows the filled card in its place.
            pkRlRightNull.setVisibility(View.GONE);
            pkRlRight.setVisibility(View.VISIBLE);
            String cover = data.getStringExtra("cover");
            GlideUtils.show(this, pkRightImg, cover, R.drawable.ic_big_empty);
            pkRightName.setText(data.getStringExtra("userName"));
            pkRightMajor.setText(data.getStringExtra("majorName") + ":" + data.getStringExtra("className"));
            pkRightTitle.setText(data.getStringExtra("videoName"));
            // A missing videoId extra yields the default -1.
            videoId = data.getIntExtra("videoId", -1);
        }
    }

    /**
     * Posts the PK; progress is shown on start and dismissed when the request finishes, so error
     * paths only need to show the message.
     */
    private void pk() {
        new XUtils.Builder()
                .addUrl("index/video/hot_video_pk")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("video_id", "" + videoId)
                .addParamenter("pk_video_id", pkVideoId)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String url, String result) {
                        RxToast.normal("PK成功");
                        // Closes the screen only after the server accepts the PK.
                        finish();
                    }

                    @Override
                    protected void onLoadError(String msg) {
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
