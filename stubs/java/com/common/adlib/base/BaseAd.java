/*
 * Stand-in for the ad SDK's ad (com.common.adlib), which is not served and is not rebuilt: it
 * never has an ad, and each listener it is given hears so through onAdError.
 */
package com.common.adlib.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.common.adlib.bean.AdRequestBean;

public class BaseAd {

    public static final int ERROR_NO_AD = 20001;

    private final AdRequestBean request;

    public BaseAd(Activity activity, AdRequestBean request, ViewGroup container) {
        this.request = request;
    }

    public void setAdSize(int width, int height) {
    }

    public void setAdListener(AdListener listener) {
        noAd(listener);
    }

    public void loadAd(AdListener listener) {
        noAd(listener);
    }

    public void show(AdListener listener, int timeoutMillis) {
        noAd(listener);
    }

    private void noAd(AdListener listener) {
        if (listener != null) {
            listener.onAdError(ERROR_NO_AD, "no ad for code id " + request.getCodeId());
        }
    }

    public interface AdListener {
        void onAdShow();

        void onAdError(int code, String message);

        void onAdClicked();

        void onAdLoaded();

        void onAdTimeOver();

        void onAdSkip();
    }
}
