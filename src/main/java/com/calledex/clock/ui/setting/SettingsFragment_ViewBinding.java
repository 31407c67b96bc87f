/*
 * Connects the settings fragment's seven annotated view fields to views found by id under a source
 * view, and releases them on unbind.
 */
package com.calledex.clock.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails with an error naming
    // the quoted field, so the fragment never starts with a null row.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.rlTheme = Utils.findRequiredViewAsType(source, R.id.rl_theme, "field 'rlTheme'", RelativeLayout.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tvSettings'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.tvHelpnot = Utils.findRequiredViewAsType(source, R.id.tv_helpnot, "field 'tvHelpnot'", TextView.class);
    target.tvSettingTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_tip, "field 'tvSettingTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind call throws, since the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views after they are released.
    target.tvTheme = null;
    target.rlTheme = null;
    target.tvSettings = null;
    target.tvFeedback = null;
    target.tvAboutUs = null;
    target.tvHelpnot = null;
    target.tvSettingTip = null;
  }
}
