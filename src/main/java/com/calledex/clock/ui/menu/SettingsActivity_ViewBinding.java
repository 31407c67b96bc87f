/*
 * Connects SettingsActivity to its inflated layout. The constructor looks up the four value views
 * and assigns them straight into the activity's fields, then finds the five clickable rows and
 * gives each one its own click listener, which holds this binding and the target. The row views
 * are kept in fields only so that unbind can detach their listeners. unbind may run only once: it
 * drops the target reference first, clears the activity's fields and removes every row listener,
 * so a second call throws IllegalStateException.
 */
package com.calledex.clock.ui.menu;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private SettingsActivity target;

  private View homeTimeZoneView;

  private View changeDateAndTimeView;

  private View silenceAfterView;

  private View snoozeLengthView;

  private View alarmVolumeView;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mTvSnoozeLength = Utils.findRequiredViewAsType(source, R.id.tv_snooze_length, "field 'mTvSnoozeLength'", TextView.class);
    target.mTvSilenceAfter = Utils.findRequiredViewAsType(source, R.id.tv_silence_after, "field 'mTvSilenceAfter'", TextView.class);
    target.mTvHomeTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_home_time_zone, "field 'mTvHomeTimeZone'", TextView.class);
    target.mTbScreenSaver = Utils.findRequiredViewAsType(source, R.id.tb_screen_saver, "field 'mTbScreenSaver'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.rl_home_time_zone, "method 'itemClick'");
    homeTimeZoneView = view;
    view.setOnClickListener(new HomeTimeZoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_change_date_and_time, "method 'itemClick'");
    changeDateAndTimeView = view;
    view.setOnClickListener(new ChangeDateTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_silence_after, "method 'itemClick'");
    silenceAfterView = view;
    view.setOnClickListener(new SilenceAfterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_snooze_length, "method 'itemClick'");
    snoozeLengthView = view;
    view.setOnClickListener(new SnoozeLengthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_alarm_volume, "method 'itemClick'");
    alarmVolumeView = view;
    view.setOnClickListener(new AlarmVolumeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means unbind has already run, and a repeated call is treated as a state error
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSnoozeLength = null;
    target.mTvSilenceAfter = null;
    target.mTvHomeTimeZone = null;
    target.mTbScreenSaver = null;

    homeTimeZoneView.setOnClickListener(null);
    homeTimeZoneView = null;
    changeDateAndTimeView.setOnClickListener(null);
    changeDateAndTimeView = null;
    silenceAfterView.setOnClickListener(null);
    silenceAfterView = null;
    snoozeLengthView.setOnClickListener(null);
    snoozeLengthView = null;
    alarmVolumeView.setOnClickListener(null);
    alarmVolumeView = null;
  }
}
