/*
 * Screen whose back icon closes it. When it is started with the int extra type equal to 1, it
 * relabels its headings and shows the content extra as HTML below the name extra. Any other type,
 * or a missing extra (read as -1), leaves the layout's default text.
 */
package com.fendenor.practice.ui.activity;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;

public class AboutUsAct extends BaseActivity {
    @BindView(R.id.about_tv)
    TextView aboutTv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initData() {
        if (getIntent().getIntExtra("type", -1) == 1) {
            aboutTv.setText("说明");
            loadGradeDetail(getIntent().getStringExtra("content"));
        }
        // The back icon closes the screen in every mode.
        back.setOnClickListener((view) -> {
            finish();
        });
    }

    /**
     * 加载等级详情
     *
     * @param url HTML 内容
     */
    private void loadGradeDetail(String url) {
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(getIntent().getStringExtra("name"));
        tvTitle.setText("说明");
        // Fake bold makes the paint draw the name in bold without needing a bold typeface.
        tvName.getPaint().setFakeBoldText(true);
        // Html.fromHtml with a flags argument exists only from API 24 (N); older devices take the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvContent.setText(Html.fromHtml(url));
        }
    }

}
