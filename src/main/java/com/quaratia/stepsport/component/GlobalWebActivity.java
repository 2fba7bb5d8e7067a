/*
 * Full-screen WebView that loads the "url" extra. Back steps through page history unless the
 * "backBtnClose" extra is true or there is no history, in which case back closes the activity.
 */
package com.quaratia.stepsport.component;

import android.os.Bundle;
import android.webkit.*;

import androidx.appcompat.app.AppCompatActivity;

public class GlobalWebActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra("backBtnClose", false) && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
