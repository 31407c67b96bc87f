/*
 * Binds the stopwatch fragment's one view field by id and nulls it on unbind.
 */
package com.calledex.clock.ui.stopwatch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;
import com.calledex.clock.ui.widget.StopwatchView;

public class StopWatchFragment_ViewBinding implements Unbinder {
  private StopWatchFragment target;

  @UiThread
  public StopWatchFragment_ViewBinding(StopWatchFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if stopwatch_view is absent or is not a StopwatchView.
    target.mStopwatchView = Utils.findRequiredViewAsType(source, R.id.stopwatch_view, "field 'mStopwatchView'", StopwatchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopWatchFragment target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStopwatchView = null;
  }
}
