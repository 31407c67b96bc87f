/*
 * Keeps the indicator dots of WeatherDetailActivity in step with the selected pager page.
 */
package com.calledex.clock.ui.weather;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lingque.nearmeclock.R;

/**
 * 滚动界面
 */

class WeatherPageChangeListener implements ViewPager.OnPageChangeListener {
    private final WeatherDetailActivity activity;

    WeatherPageChangeListener(WeatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that setupPages can highlight the same dot after a rebuild.
        activity.currentPosition = position;
        for (int i=0;i<activity.llContainer.getChildCount();i++) {
            // Every child of llContainer is cast to ImageView, so the container must hold only the
            // dots; at position 1 of three, the dots read default, highlighted, default.
            ImageView iv = (ImageView) activity.llContainer.getChildAt(i);
            if (i == position) {
                iv.setImageResource(R.drawable.shape_weater_dot_pass);
            } else {
                iv.setImageResource(R.drawable.shape_weater_dot_def);
            }
        }
    }
}
