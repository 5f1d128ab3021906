/*
 * Shows the web page of extra "url" in a WebView, titled by extra "title". Links open inside the
 * view; back goes back in the page history first.
 */
package com.solravan.gamerepurchase.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

public class NewwebviewAcitivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newwebview;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onHeaderLeftClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
