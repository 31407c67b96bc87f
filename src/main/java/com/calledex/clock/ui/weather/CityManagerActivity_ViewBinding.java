/*
 * Links CityManagerActivity's recycler and tvAddCity fields to the views recycler and add_city,
 * and sets them back to null on unbind.
 */
package com.calledex.clock.ui.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class CityManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value is how a repeated unbind is detected.
   */
  private CityManagerActivity target;

  @UiThread
  public CityManagerActivity_ViewBinding(CityManagerActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Throws if add_city is missing or is not a TextView.
    target.tvAddCity = Utils.findRequiredViewAsType(source, R.id.add_city, "field 'tvAddCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManagerActivity target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields drops the activity's references to these views.
    target.recycler = null;
    target.tvAddCity = null;
  }
}
