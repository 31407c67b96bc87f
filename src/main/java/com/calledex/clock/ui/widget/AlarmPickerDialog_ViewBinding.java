/*
 * Connects an AlarmPickerDialog to its views. It fills mTimePicker and mTvSave and routes clicks
 * on the save, main content and cancel views to saveAlarm, rootViewClick and cancel. The three
 * clicked views are kept so that unbind can detach their listeners.
 */
package com.calledex.clock.ui.widget;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class AlarmPickerDialog_ViewBinding implements Unbinder {
  private AlarmPickerDialog target;

  private View viewSave;

  private View viewMainContent;

  private View viewCancel;

  @UiThread
  public AlarmPickerDialog_ViewBinding(final AlarmPickerDialog target, View source) {
    this.target = target;

    View view;
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
    // tv_save is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'saveAlarm'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    // Each listener is debounced, so a rapid second tap is dropped instead of calling saveAlarm
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAlarm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_content, "method 'rootViewClick'");
    viewMainContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmPickerDialog target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;
    target.mTvSave = null;

    // Removing the listeners drops the references to the dialog that the views held through them.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewMainContent.setOnClickListener(null);
    viewMainContent = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
