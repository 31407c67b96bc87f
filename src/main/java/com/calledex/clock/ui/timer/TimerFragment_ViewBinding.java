/*
 * Binds the timer fragment's TimerView field from time_view and clears it on unbind.
 */
package com.calledex.clock.ui.timer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;
import com.calledex.clock.ui.widget.TimerView;

public class TimerFragment_ViewBinding implements Unbinder {
  private TimerFragment target;

  @UiThread
  public TimerFragment_ViewBinding(TimerFragment target, View source) {
    this.target = target;

    // A missing or mistyped view fails here with an error naming mTimerView.
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimerView'", TimerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.mTimerView = null;
  }
}
