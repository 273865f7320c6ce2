/*
 * Keeps link clicks inside the same WebView: each URL is loaded there, and returning true stops
 * any other handling.
 */
package com.dordevan.daquan.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InAppWebViewClient extends WebViewClient {
    public InAppWebViewClient(WebViewActivity mContextToUse) {
    }

    // 所有链接都在当前 WebView 中打开
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
