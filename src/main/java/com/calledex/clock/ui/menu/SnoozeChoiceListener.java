/*
 * Receives the value picked in the SettingsActivity choice dialog and applies it in three places.
 * It updates the row's tag and text, so reopening the dialog preselects the new value, closes the
 * dialog, and stores the value in AlarmDefaults, where type decides between silence-after and
 * snooze length.
 */
package com.calledex.clock.ui.menu;

import android.widget.TextView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.adapter.SnoozeListRvAdapter;
import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;
import com.calledex.clock.ui.widget.CustomDialog;

class SnoozeChoiceListener implements SnoozeListRvAdapter.SnoozeSelectListener {
    final SettingsActivity settingsActivity;
    final TextView textView;
    final CustomDialog dialog;
    final int type;

    SnoozeChoiceListener(SettingsActivity settingsActivity, TextView textView, CustomDialog dialog, int type) {
        this.settingsActivity = settingsActivity;
        this.textView = textView;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onSnoozeSelected(int minutes) {
        // For example, picking 15 sets the tag to the int 15 and shows the abbreviated value text
        // with "15", the same format SettingsActivity uses when it fills the row.
        textView.setTag(R.id.text_tag_key, minutes);
        textView.setText(settingsActivity.getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(minutes)));
        dialog.dismiss();
        // 4097 is the silence-after selection, anything else the snooze length
        if (type == 4097) {
            AlarmDefaults.setSilenceAfter(settingsActivity, minutes);
        } else {
            AlarmDefaults.setSnoozeLength(settingsActivity, minutes);
        }
    }

}
