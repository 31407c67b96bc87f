package com.calledex.clock.ui.weather;

import android.view.View;

import com.calledex.clock.request.WeatherRequester;

/**
 * The reload text of a page whose weather failed: asks the server again for the page's city.
 */
class ReloadClickListener implements View.OnClickListener {

    private final WeaterFragment fragment;

    ReloadClickListener(WeaterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new WeatherRequester().request(fragment.getContext(), fragment.city, 1);
    }
}
