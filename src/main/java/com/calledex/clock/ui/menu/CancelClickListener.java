package com.calledex.clock.ui.menu;

import android.content.DialogInterface;

/**
 * The cancel button of the settings page's choice dialog: closes it and keeps the stored value.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(SettingsActivity settingsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
