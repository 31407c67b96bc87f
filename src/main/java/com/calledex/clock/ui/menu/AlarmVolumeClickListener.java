package com.calledex.clock.ui.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The alarm volume row's click listener that SettingsActivity_ViewBinding sets: hands the click to
 * itemClick.
 */
class AlarmVolumeClickListener extends DebouncingOnClickListener {

    final SettingsActivity target;

    AlarmVolumeClickListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.itemClick(view);
    }
}
