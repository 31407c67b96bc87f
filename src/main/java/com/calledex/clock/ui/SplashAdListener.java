/*
 * Ad callbacks for the splash screen. Error, timeout and skip each call navigateNext on the
 * activity, while show, click and load do nothing and leave the splash showing.
 */
package com.calledex.clock.ui;

import com.common.adlib.base.BaseAd;

class SplashAdListener implements BaseAd.AdListener {
    
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdError(int code, String message) {
        // The code and message are ignored; any failure simply continues to the next screen.
        splashActivity.navigateNext();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdTimeOver() {
        splashActivity.navigateNext();
    }

    @Override
    public void onAdSkip() {
        splashActivity.navigateNext();
    }
}
