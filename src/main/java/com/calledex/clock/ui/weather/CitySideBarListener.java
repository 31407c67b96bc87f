/*
 * Scans the activity's cityList from the start for the first row whose initial equals the tapped
 * letter and scrolls that row to the top with no offset. getAll puts each letter's header first,
 * so the row reached is the letter's header.
 */
package com.calledex.clock.ui.weather;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nanchen.wavesidebar.WaveSideBarView;

/**
 * A tapped side-bar letter scrolls the city list to the top of that letter's cities.
 */
class CitySideBarListener implements WaveSideBarView.OnSelectIndexItemListener {

    private final CityListActivity activity;

    CitySideBarListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectIndexItem(String letter) {
        // A null list, or a letter with no rows, leaves the list where it is.
        for (int i = 0; activity.cityList != null && i < activity.cityList.size(); i++) {
            if (activity.cityList.get(i).getInitial().equals(letter)) {
                ((LinearLayoutManager) activity.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
