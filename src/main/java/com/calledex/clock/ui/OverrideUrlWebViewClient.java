/*
 * WebView client that sends every in-page navigation to the activity's url field and reports the
 * navigation as handled.
 */
package com.calledex.clock.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OverrideUrlWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    OverrideUrlWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // any navigation loads the url passed to the activity instead
        view.loadUrl(this.activity.url);
        
        // Returning true tells the WebView not to load the requested address itself.
        return true;
    }
}
