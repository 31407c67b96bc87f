/*
 * Connects the activity's annotated view fields (the sections, their tips and their buttons) to
 * views found by id under a source view, and later releases them.
 */
package com.calledex.clock.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

/**
 * Made for one activity and cleared by one unbind; a null target marks a binding that is already
 * cleared.
 */
public class SettingTipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the binding holds no reference to the activity after that.
   */
  private SettingTipActivity target;

  /**
   * The lookups touch views, so this runs on the main thread, and only once source holds the
   * inflated layout with these ids.
   */
  @UiThread
  public SettingTipActivity_ViewBinding(SettingTipActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The quoted third argument names the field in the lookup's error, so a failure says which
    // field's view could not be found.
    target.autoStartLayout = Utils.findRequiredViewAsType(source, R.id.auto_start, "field 'autoStartLayout'", RelativeLayout.class);
    target.btnSelfStart = Utils.findRequiredViewAsType(source, R.id.btn_selfStart, "field 'btnSelfStart'", Button.class);
    target.systemWhiteLayout = Utils.findRequiredViewAsType(source, R.id.system_white, "field 'systemWhiteLayout'", RelativeLayout.class);
    target.notifyUseLayout = Utils.findRequiredViewAsType(source, R.id.notify_use, "field 'notifyUseLayout'", RelativeLayout.class);
    target.thirdSoft = Utils.findRequiredViewAsType(source, R.id.third_soft, "field 'thirdSoft'", RelativeLayout.class);
    target.btnWhiteListExplain = Utils.findRequiredViewAsType(source, R.id.btn_whiteList_explain, "field 'btnWhiteListExplain'", TextView.class);
    target.btnSelfStartExplain = Utils.findRequiredViewAsType(source, R.id.btn_selfStart_explain, "field 'btnSelfStartExplain'", TextView.class);
    target.btnNotificationExplain = Utils.findRequiredViewAsType(source, R.id.btn_notification_explain, "field 'btnNotificationExplain'", TextView.class);
    target.btnThirdSoftExplain = Utils.findRequiredViewAsType(source, R.id.btn_third_soft_explain, "field 'btnThirdSoftExplain'", TextView.class);
    target.btnWhiteList = Utils.findRequiredViewAsType(source, R.id.btn_whiteList, "field 'btnWhiteList'", Button.class);
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", Button.class);
    target.btnThirdSoft = Utils.findRequiredViewAsType(source, R.id.btn_third_soft, "field 'btnThirdSoft'", Button.class);
    // The two tip fields are looked up by the mustSetting_ ids, so their names do not follow their
    // ids. Renaming an id means editing it here.
    target.selfStartTip = Utils.findRequiredViewAsType(source, R.id.mustSetting_selfStart, "field 'selfStartTip'", TextView.class);
    target.whiteListTip = Utils.findRequiredViewAsType(source, R.id.mustSetting_whiteList, "field 'whiteListTip'", TextView.class);
    // The battery optimiza section pairs with the closeDoze text and button, and the screen locked
    // section pairs with the lock screen text and button.
    target.batteryOptimizaLayout = Utils.findRequiredViewAsType(source, R.id.battery_optimiza, "field 'batteryOptimizaLayout'", RelativeLayout.class);
    target.screenLockedLayout = Utils.findRequiredViewAsType(source, R.id.screen_locked, "field 'screenLockedLayout'", RelativeLayout.class);
    target.closeDozeExplain = Utils.findRequiredViewAsType(source, R.id.btn_closeDoze_explain, "field 'closeDozeExplain'", TextView.class);
    target.btnCloseDoze = Utils.findRequiredViewAsType(source, R.id.btn_closeDoze, "field 'btnCloseDoze'", Button.class);
    target.lockScreenExplain = Utils.findRequiredViewAsType(source, R.id.btn_lock_screen_explain, "field 'lockScreenExplain'", TextView.class);
    // The constructor sets 21 fields and unbind nulls the same 21, so a field added to one list
    // must also be added to the other.
    target.btnLockScreen = Utils.findRequiredViewAsType(source, R.id.btn_lock_screen, "field 'btnLockScreen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled before the views are cleared. A second call
    // then finds null and throws instead of clearing again.
    SettingTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these views by the activity finds null.
    target.textView = null;
    target.autoStartLayout = null;
    target.btnSelfStart = null;
    target.systemWhiteLayout = null;
    target.notifyUseLayout = null;
    target.thirdSoft = null;
    target.btnWhiteListExplain = null;
    target.btnSelfStartExplain = null;
    target.btnNotificationExplain = null;
    target.btnThirdSoftExplain = null;
    target.btnWhiteList = null;
    target.btnNotification = null;
    target.btnThirdSoft = null;
    target.selfStartTip = null;
    target.whiteListTip = null;
    target.batteryOptimizaLayout = null;
    target.screenLockedLayout = null;
    target.closeDozeExplain = null;
    target.btnCloseDoze = null;
    target.lockScreenExplain = null;
    target.btnLockScreen = null;
  }
}
