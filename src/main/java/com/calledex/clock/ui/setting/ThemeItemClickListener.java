package com.calledex.clock.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.calledex.clock.ui.widget.CustomDialog;
import com.calledex.clock.utils.ThemeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A theme picked in the settings dialog: stores it, shows its name on the label, closes the
 * dialog and recreates the screen so that it takes the theme (ThemeUtils gives it to every screen
 * created from now on).
 */
class ThemeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SettingsFragment fragment;
    final CustomDialog dialog;
    final TextView label;

    ThemeItemClickListener(SettingsFragment fragment, CustomDialog dialog, TextView label) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ThemeUtils.setThemeIndex(position);
        label.setText(ThemeUtils.getThemeName(position));
        dialog.dismiss();
        fragment.requireActivity().recreate();
    }
}
