package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.ui.view.CommonTitleLayout;

/**
 * Web page of the "detailUrl" extra: a competition or news item, an advert, or (type 2) the about
 * page. Opened from an advert ("advertising") there is no screen underneath, so leaving it opens
 * the main screen.
 */
public class CompetitionDetailAct extends BaseActivity {

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_competition_detail);
    }

    @Override
    protected void initData() {
        // type defaults to 0, so any caller that does not pass 2 gets the generic title.
        titleLayout.setTitle(getIntent().getIntExtra("type", 0) == 2 ? "关于我们" : "详情");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("detailUrl"));
    }

    @OnClick(R.id.title_left)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history. Only when no history is left does it leave
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Either way finish() runs next. For an advert, the main screen is started before that.
        if (getIntent().getBooleanExtra("advertising", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed here, so nothing may touch webView after this point.
        webView.destroy();
        super.onDestroy();
    }
}
