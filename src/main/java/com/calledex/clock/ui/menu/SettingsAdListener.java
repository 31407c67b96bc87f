package com.calledex.clock.ui.menu;

import android.view.View;

import com.common.adlib.base.BaseAd;

/**
 * The settings page's ad: without an ad the ad area is hidden. Other events change nothing.
 */
class SettingsAdListener implements BaseAd.AdListener {

    final SettingsActivity settingsActivity;

    SettingsAdListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdError(int code, String message) {
        settingsActivity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdTimeOver() {
    }

    @Override
    public void onAdSkip() {
    }
}
