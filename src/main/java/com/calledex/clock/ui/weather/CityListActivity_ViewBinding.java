/*
 * Links CityListActivity's mRecyclerView and mWaveSideBarView to the views main_recycler and
 * main_side_bar, and sets both back to null on unbind.
 */
package com.calledex.clock.ui.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;
import com.nanchen.wavesidebar.WaveSideBarView;

public class CityListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards means the bindings have been released.
   */
  private CityListActivity target;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.main_side_bar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled, so the activity holds no reference to these views after unbinding.
    target.mRecyclerView = null;
    target.mWaveSideBarView = null;
  }
}
