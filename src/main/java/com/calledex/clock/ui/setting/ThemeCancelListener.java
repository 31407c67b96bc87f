package com.calledex.clock.ui.setting;

import android.content.DialogInterface;

/**
 * The theme dialog's cancel button: closes it and keeps the stored theme.
 */
class ThemeCancelListener implements DialogInterface.OnClickListener {

    ThemeCancelListener(SettingsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
