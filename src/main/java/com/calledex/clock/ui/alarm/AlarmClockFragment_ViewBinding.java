/*
 * Binding helper for the alarm list fragment. The constructor looks up the list, the latest-alarm
 * row and its text, and the empty-state layout in the source view, failing if any is missing or of
 * the wrong type. unbind sets all four back to null, and refreshAlarmViews checks for those nulls
 * before touching the views.
 */
package com.calledex.clock.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class AlarmClockFragment_ViewBinding implements Unbinder {
    private AlarmClockFragment target;

    @UiThread
    public AlarmClockFragment_ViewBinding(AlarmClockFragment target, View source) {
        this.target = target;

        target.mRvAlarmData =  Utils.findRequiredViewAsType(source, R.id.rv_alarm_data, "field 'mRvAlarmData'", RecyclerView.class);
        target.mLlLatestAlarm =  Utils.findRequiredViewAsType(source, R.id.ll_latest_alarm, "field 'mLlLatestAlarm'", LinearLayout.class);
        target.mTvLatestAlarm =  Utils.findRequiredViewAsType(source, R.id.tv_latest_alarm, "field 'mTvLatestAlarm'", TextView.class);
        target.mLlNoAlarms =  Utils.findRequiredViewAsType(source, R.id.ll_no_alarms, "field 'mLlNoAlarms'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmClockFragment target = this.target;
        // Unbind may run only once: the stored target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once mRvAlarmData, mLlLatestAlarm or mLlNoAlarms is null, a later refreshAlarmViews call
        // returns at once.
        target.mRvAlarmData = null;
        target.mLlLatestAlarm = null;
        target.mTvLatestAlarm = null;
        target.mLlNoAlarms = null;
    }
}
