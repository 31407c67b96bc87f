package com.calledex.clock.ui.weather;

import android.view.View;

/**
 * The add icon of a weather page: opens the city manager.
 */
class AddCityIconClickListener implements View.OnClickListener {

    private final WeaterFragment fragment;

    AddCityIconClickListener(WeaterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CityManagerActivity.start(fragment.getActivity());
    }
}
