package com.calledex.clock.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.common.adlib.base.BaseAd;
import com.common.adlib.bean.AdRequestBean;

/**
 * Creates the ads the screens ask for through the ad SDK.
 */
public final class AdManager {

    private AdManager() {
    }

    /**
     * A splash ad that has loaded, or null when the SDK has none, so the splash can go on at once.
     */
    public static BaseAd createSplashAd(Activity activity, AdRequestBean request, ViewGroup container) {
        BaseAd ad = createAd(activity, request, container);
        final boolean[] loaded = {false};
        ad.loadAd(new BaseAd.AdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdError(int code, String message) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }

            @Override
            public void onAdTimeOver() {
            }

            @Override
            public void onAdSkip() {
            }
        });
        return loaded[0] ? ad : null;
    }

    public static BaseAd createAd(Activity activity, AdRequestBean request, ViewGroup container) {
        return new BaseAd(activity, request, container);
    }
}
