/*
 * Links all seventeen WeaterFragment view fields to their layout ids in the constructor, and sets
 * the same seventeen fields back to null in unbind.
 */
package com.calledex.clock.ui.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class WeaterFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is what makes a repeated unbind
   * detectable.
   */
  private WeaterFragment target;

  @UiThread
  public WeaterFragment_ViewBinding(WeaterFragment target, View source) {
    // The target is stored first so that unbind can later reach the fragment whose fields it has
    // to clear.
    this.target = target;

    // Every lookup below uses findRequiredViewAsType, which throws when the id is missing from the
    // layout or the view has a different type. The first bad id stops construction, and the fields
    // after it stay unassigned.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.imgAddcity = Utils.findRequiredViewAsType(source, R.id.img_addcity, "field 'imgAddcity'", ImageView.class);
    target.textWeek = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'textWeek'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textCurrtemp = Utils.findRequiredViewAsType(source, R.id.text_currtemp, "field 'textCurrtemp'", TextView.class);
    target.textWind = Utils.findRequiredViewAsType(source, R.id.text_wind, "field 'textWind'", TextView.class);
    target.textPow = Utils.findRequiredViewAsType(source, R.id.text_pow, "field 'textPow'", TextView.class);
    target.textHumidity = Utils.findRequiredViewAsType(source, R.id.text_humidity, "field 'textHumidity'", TextView.class);
    // img_weather must be an ImageView; showWeather sets the weather icon into it.
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.textLow = Utils.findRequiredViewAsType(source, R.id.text_low, "field 'textLow'", TextView.class);
    target.textWeatherinfo = Utils.findRequiredViewAsType(source, R.id.text_weatherinfo, "field 'textWeatherinfo'", TextView.class);
    // header_bg must be a LinearLayout; showWeather changes its background from the weather id.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", LinearLayout.class);
    target.textFuture = Utils.findRequiredViewAsType(source, R.id.text_future, "field 'textFuture'", TextView.class);
    // rootView is bound even though no other code here reads it, so the layout must still provide
    // a CoordinatorLayout with that id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    // network_layout and tv_reload make up the reload view that showWeather shows when no weather
    // rows exist.
    target.networkLayout = Utils.findRequiredViewAsType(source, R.id.network_layout, "field 'networkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeaterFragment target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so after this the fragment holds no
    // references to these views.
    target.recycler = null;
    target.textCity = null;
    target.imgAddcity = null;
    target.textWeek = null;
    target.textDate = null;
    target.textCurrtemp = null;
    target.textWind = null;
    target.textPow = null;
    target.textHumidity = null;
    target.imgWeather = null;
    target.textLow = null;
    target.textWeatherinfo = null;
    target.headerBg = null;
    target.textFuture = null;
    target.rootView = null;
    target.tvReload = null;
    target.networkLayout = null;
  }
}
