package com.calledex.clock.ui.weather;

import android.view.View;

/**
 * The city manager's add button: opens the city list in its place, since the manager reads its
 * cities only when created and the pick goes on to the weather screen.
 */
class AddCityClickListener implements View.OnClickListener {

    private final CityManagerActivity activity;

    AddCityClickListener(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CityListActivity.start(activity);
        activity.finish();
    }
}
