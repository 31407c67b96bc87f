/*
 * Shows a bundled HTML page in a WebView under a title bar. start passes a title and a url as
 * extras. initData then configures the WebView, reads those extras, and picks a local asset page
 * by comparing the title with a fixed string, with a separate page for one device maker. The url
 * extra is never loaded directly; it is kept in a field that the custom client loads whenever the
 * page navigates. onDestroy clears the cache and destroys the WebView.
 */
package com.calledex.clock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.ClockApplication;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.utils.DateUtils;

public class WebViewActivity extends BaseAppCompatActivity {

    private String title;

    @BindView(R.id.web_view)
    WebView mWebView;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("common_extra_key_web_title", title);
        intent.putExtra("common_extra_key_web_url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWebView();
    }

    /**
     * Package-private so OverrideUrlWebViewClient can read it; it stays null until
     * readIntentExtras runs, or if the extra is absent.
     */
    String url;

    private void initWebView() {
        // Order matters: the settings step sets a default title, readIntentExtras then fills title
        // and url, and loadPageUrl replaces the default title with the extra.
        setupWebSettings();
        readIntentExtras();
        loadPageUrl();
    }

    private void loadPageUrl() {
        titleView.setText(title);
        // equals is called on the constant, so a null title is handled; any other title, null
        // included, falls through to the third asset page.
        if ("隐私政策".equals(title)) {
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
                mWebView.loadUrl("file:////android_asset/ysmz.html");
            } else {
                mWebView.loadUrl("file:////android_asset/ys.html");
            }
        } else {
            mWebView.loadUrl("file:////android_asset/xy.html");
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(
                    "common_extra_key_web_title");
            url = intent.getStringExtra(
                    "common_extra_key_web_url");
        }
    }

    private void setupWebSettings() {
        titleView.setText(R.string.ringtone_list_title);
        backView.setVisibility(View.VISIBLE);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // Appends the app name and version to the device's default agent string, so loaded pages
        // can tell this app apart.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + getUserAgentSuffix());
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false); // hide the +/- zoom buttons
        webSettings.setLoadWithOverviewMode(true);
        // createInstance has to come before CookieSyncManager.getInstance below, which needs an
        // existing instance.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // allow mixed http and https content
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new OverrideUrlWebViewClient(this));
    }

    /**
     * Suffix appended to the WebView user agent: app name and version.
     */
    public static String getUserAgentSuffix() {
        // The version is read on every call through the application instance, so this can run only
        // once the application object exists.
        return "Cuckoo Clock_android" + "/" 
        + DateUtils.getAppVersion(ClockApplication.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Passing true also removes disk-cached files; nulling the field after destroy makes
            // any later null check skip the destroyed view.
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
    }

}
