package com.calledex.clock.ui.todayinhis;

import android.app.Activity;

import com.calledex.clock.dao.TodayInHis;
import com.common.adlib.base.BaseAd;

import java.util.List;

/**
 * Listener of the today-in-history ad request for the listed events. The ad stand-in never has
 * an ad (it only calls onAdError), so the list is left as it is.
 */
public class AdLoadListener implements BaseAd.AdListener {

    public AdLoadListener(Activity activity, List<TodayInHis> list) {
    }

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
    }

    @Override
    public void onAdTimeOver() {
    }

    @Override
    public void onAdSkip() {
    }
}
