/*
 * Splash screen that binds its views and starts a background worker on one device maker. It then
 * asks the ad manager for a splash ad placed in the frame container. Without an ad it moves on at
 * once; with one, the listener calls navigateNext when the ad errors, times out or is skipped.
 * navigateNext picks the privacy policy or the main screen from the first-use flag, then finishes
 * the splash so Back does not return to it.
 */
package com.calledex.clock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.adlib.base.BaseAd;
import com.common.adlib.bean.AdRequestBean;
import com.lingque.nearmeclock.R;
import com.calledex.clock.ad.AdManager;
import com.calledex.clock.ui.container.ContainerActivity;
import com.calledex.clock.ui.menu.PrivacyPolicyActivity;
import com.calledex.clock.utils.AppPrefs;

public class SplashActivity extends Activity {

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout; splashContainer is needed just below for the ad.
        ButterKnife.bind(this);
        startWorkerIfHuawei();

        AdRequestBean adRequestBean = new AdRequestBean();
        adRequestBean.setAdType(1);
        adRequestBean.setPlatform("toutiao");
        adRequestBean.setAppId("YOUR_TOUTIAO_APP_ID");
        adRequestBean.setCodeId("YOUR_SPLASH_CODE_ID");
        BaseAd baseAd = AdManager.createSplashAd(this, adRequestBean, splashContainer);
        if (baseAd == null) { // no ad available, go on directly
            navigateNext();
        } else {
            baseAd.show(new SplashAdListener(this), 5000);
        }
    }

    /**
     * Static launcher; the calling activity is left in the back stack.
     */
    public static void start(Activity activity){
        Intent myIntent =new Intent(activity,SplashActivity.class);
        activity.startActivity(myIntent);
    }

    private void startWorkerThread() {
        HuaweiWorkerThread worker = new HuaweiWorkerThread(this);
        worker.start();
    }

    private void startWorkerIfHuawei() {
        // equalsIgnoreCase makes the maker check independent of letter case; any other maker
        // starts no worker.
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            startWorkerThread();
        }
    }

    /**
     * Opens the privacy policy on first use, otherwise the main screen, and closes the splash.
     */
    final void navigateNext() {
        // AlarmClockFragment clears this flag after its first-use check, so the privacy policy
        // keeps opening here until the alarm list has loaded once.
        boolean firstUse = AppPrefs.isFirstUse();
        if (firstUse) {
            PrivacyPolicyActivity.start(this);
        } else {
            ContainerActivity.start(this);
        }
        // Runs after either screen is started, so the splash is removed from the back stack on
        // both paths.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
