/*
 * Writes each flip of the switch straight to AppPrefs, so the stored flag follows the switch at
 * once; the constructor keeps nothing.
 */
package com.calledex.clock.ui.menu;

import android.widget.CompoundButton;

import com.calledex.clock.utils.AppPrefs;

/**
 * Stores the settings page's screen-saver switch in AppPrefs.
 */
class ScreenSaverCheckedListener implements CompoundButton.OnCheckedChangeListener {

    ScreenSaverCheckedListener(SettingsActivity settingsActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.setScreenSaverEnabled(isChecked);
    }
}
