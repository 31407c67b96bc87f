package com.calledex.clock.ui.weather;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the letter headers of the city list while the activity still holds its cities.
 */
class CityHeaderCreator implements PinnedHeaderDecoration.PinnedHeaderCreator {

    private final CityListActivity activity;

    CityHeaderCreator(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean create(RecyclerView parent, int adapterPosition) {
        return activity.cityList != null && adapterPosition < activity.cityList.size()
                && activity.cityList.get(adapterPosition).getType() == 1;
    }
}
