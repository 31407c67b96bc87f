/*
 * Links TodayInHisActivity's recyclerTodayinhis field to the view with id recycler_todayinhis on
 * construction, and clears that field again on unbind.
 */
package com.calledex.clock.ui.todayinhis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class TodayInHisActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the binding as already cleared.
   */
  private TodayInHisActivity target;

  @UiThread
  public TodayInHisActivity_ViewBinding(TodayInHisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails here.
    target.recyclerTodayinhis = Utils.findRequiredViewAsType(source, R.id.recycler_todayinhis, "field 'recyclerTodayinhis'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayInHisActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTodayinhis = null;
  }
}
