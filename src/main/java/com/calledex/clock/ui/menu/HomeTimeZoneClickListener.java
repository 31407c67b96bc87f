package com.calledex.clock.ui.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The home time zone row's click listener that SettingsActivity_ViewBinding sets: hands the click to
 * itemClick.
 */
class HomeTimeZoneClickListener extends DebouncingOnClickListener {

    final SettingsActivity target;

    HomeTimeZoneClickListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.itemClick(view);
    }
}
