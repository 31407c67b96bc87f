package com.calledex.clock.ui.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The change date and time row's click listener that SettingsActivity_ViewBinding sets: hands the click to
 * itemClick.
 */
class ChangeDateTimeClickListener extends DebouncingOnClickListener {

    final SettingsActivity target;

    ChangeDateTimeClickListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.itemClick(view);
    }
}
