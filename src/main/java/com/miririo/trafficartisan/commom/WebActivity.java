package com.miririo.trafficartisan.commom;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;

/**
 * 网页：Bundle 里的 url、title（标题）、back_content（返回按钮旁的文字）
 */
public class WebActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.tev_title)).setText(bundle == null || bundle.get("title") == null ? "" : String.valueOf(bundle.get("title")));
        ((TextView) findViewById(R.id.tev_back_content)).setText(bundle == null || bundle.get("back_content") == null ? "" : String.valueOf(bundle.get("back_content")));
        findViewById(R.id.rel_left_finish).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (bundle != null && bundle.get("url") != null) {
            webView.loadUrl(String.valueOf(bundle.get("url")));
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = (WebView) findViewById(R.id.web_view);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
