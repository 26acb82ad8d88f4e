package com.pelsato.android.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsato.android.utils.Constants;

/**
 * Shows the page named by EXTRA_URL (the bundled help and legal pages). Links open in the same
 * view.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String url = getIntent().getStringExtra(Constants.EXTRA_URL);
        if (url != null)
            webView.loadUrl(url);
    }
}
