/*
 * Fragment that lists the stored alarms and shows the smallest ring time among the enabled ones.
 * initView posts an event and loads the alarms into a list it shares with the adapter. On first
 * use, when the table is empty, it queues a recurring default alarm, and then it refreshes the
 * views. refreshAlarmViews reloads that same list in place and runs again whenever an event bus
 * message of type 0 arrives. The floating button builds a new alarm for the current time and opens
 * the detail screen with it instead of storing it.
 */
package com.calledex.clock.ui.alarm;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lingque.nearmeclock.R;
import com.calledex.clock.adapter.AlarmRvAdapter;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.bean.NotificationBean;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.ui.alarm.data.Alarm;
import com.calledex.clock.ui.alarm.data.AlarmChangeListener;
import com.calledex.clock.ui.alarm.data.AlarmCursor;
import com.calledex.clock.ui.alarm.data.AlarmsTableManager;
import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;
import com.calledex.clock.ui.widget.FragmentRefreshListener;
import com.calledex.clock.utils.AppPrefs;
import com.calledex.clock.utils.DateUtils;
import com.calledex.clock.utils.TimeFormatter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * Fragment that lists the alarms.
 */
public class AlarmClockFragment extends BaseFragment implements AlarmChangeListener, FragmentRefreshListener{

    @BindView(R.id.rv_alarm_data)
    RecyclerView mRvAlarmData;

    @BindView(R.id.ll_latest_alarm)
    LinearLayout mLlLatestAlarm;

    @BindView(R.id.tv_latest_alarm)
    TextView mTvLatestAlarm;

    @BindView(R.id.ll_no_alarms)
    LinearLayout mLlNoAlarms;

    /**
     * Passed to the adapter in initView and only ever cleared and refilled, never reassigned, so
     * the adapter keeps seeing the current rows after notifyDataSetChanged.
     */
    private List<Alarm> alarms = new ArrayList<>();

    private AlarmRvAdapter adapter;

    /**
     * Created in initDefaultAlarm, or in refreshAlarmViews if that runs first.
     */
    private AlarmsTableManager alarmsTable;

    public static AlarmClockFragment newInstance() {
        return new AlarmClockFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_clock;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        NotificationBean event = new NotificationBean(0);
        // Posts a type 5 event carrying a NotificationBean of 0; its subscribers decide what it
        // triggers.
        EventBusHelper.post(5, event);
        // Must run before the adapter is built, so the table is open and any default alarm has
        // been handed to the controller.
        initDefaultAlarm();
        adapter = new AlarmRvAdapter(R.layout.layout_alarm_rv_item, alarms,
                ((BaseAppCompatActivity)getActivity()).alarmController);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvAlarmData.setLayoutManager(layoutManager);
        mRvAlarmData.setAdapter(adapter);
        // Reloads the list from the table, replacing what initDefaultAlarm read, and sets the
        // visibility of the empty state, the latest-alarm row and the list.
        refreshAlarmViews();
    }

    private void initDefaultAlarm() {
        alarmsTable = new AlarmsTableManager(getActivity());
        AlarmCursor cursor = alarmsTable.queryAlarms();
        while (cursor.moveToNext()) {
            Alarm alarm = cursor.getAlarm();
            alarms.add(alarm);
        }
        // Each row becomes one Alarm in the shared list, and the cursor is closed once all rows
        // are read.
        cursor.close();
        // on first use, create a default alarm if none exists
        if (AppPrefs.isFirstUse()) {
            // The default alarm is built only when nothing is stored; in either case the flag is
            // cleared below, so this check passes only while the flag is still set.
            if (alarms.size() == 0) {
                Uri alert = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                Alarm.AlarmBuilder builder = Alarm.builder();
                builder.hour(calendar.get(Calendar.HOUR_OF_DAY));
                builder.minutes(calendar.get(Calendar.MINUTE));
                builder.enabled(true);
                // With no default alarm ringtone the Uri is null, and the alarm stores an empty
                // string instead.
                builder.ringtone(alert == null ? "" : alert.toString());
                Alarm defaultAlarm = builder.build();
                // repeat on days 1 to 5
                defaultAlarm.setRecurring(1, true);
                defaultAlarm.setRecurring(2, true);
                defaultAlarm.setRecurring(3, true);
                defaultAlarm.setRecurring(4, true);
                defaultAlarm.setRecurring(5, true);
                defaultAlarm.applyDefaults(AlarmDefaults.load(getContext()));
                // Marked as not new and handed to the activity's alarm controller for insertion,
                // not added to the list here.
                defaultAlarm.setNewAlarm(false);
                ((BaseAppCompatActivity)getActivity()).alarmController.asyncInsert(defaultAlarm);
            }
            // Clearing the flag also makes SplashActivity open the main screen instead of the
            // privacy policy on later launches.
            AppPrefs.clearFirstUse();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAlarmChanged(long alarmId) {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCustomMessage(CustomMessageInfo messageInfo) {
        if (messageInfo.getType() == 0) {
            refreshAlarmViews();
        }
    }

    /**
     * Reloads the alarms from the table and updates the views.
     */
    private void refreshAlarmViews() {
        // The bound views are null before binding and after unbind, so a type 0 message arriving
        // then changes nothing.
        if (mLlLatestAlarm == null || mLlNoAlarms == null || mRvAlarmData == null) {
            return;
        }
        if (alarmsTable == null) {
            alarmsTable = new AlarmsTableManager(getActivity());
        }
        AlarmCursor cursor = alarmsTable.queryAlarms();
        alarms.clear();
        while (cursor.moveToNext()) {
            Alarm alarm = cursor.getAlarm();
            alarms.add(alarm);
        }
        cursor.close();
        if (alarms.size() == 0) {
            mLlLatestAlarm.setVisibility(View.GONE);
            mLlNoAlarms.setVisibility(View.VISIBLE);
            mRvAlarmData.setVisibility(View.GONE);
        } else {
            // Collects ringsIn only for enabled alarms; after the ascending sort the smallest
            // comes first, so values 500 and 200 are shown as 200.
            List<Long> endRingTimes = new ArrayList<>();
            for (Alarm alarm : alarms) {
                if (alarm.isEnabled()) {
                    endRingTimes.add(alarm.ringsIn());
                }
            }
            if (endRingTimes.size() != 0) {
                mLlLatestAlarm.setVisibility(View.VISIBLE);
                Collections.sort(endRingTimes);
                mTvLatestAlarm.setText(
                        TimeFormatter.format(getActivity(), endRingTimes.get(0), true));
            } else {
                // Alarms exist but none is enabled, so the list shows while the latest-alarm row
                // is hidden.
                mLlLatestAlarm.setVisibility(View.GONE);
            }
            mRvAlarmData.setVisibility(View.VISIBLE);
            mLlNoAlarms.setVisibility(View.GONE);
        }
        // Needed because the shared list was changed in place and the adapter is not told any
        // other way.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshRequested() {
        // Calls the fragment's own onResume, which here only runs the superclass code, then posts
        // the same type 5 event as initView.
        onResume();
        NotificationBean event = new NotificationBean(0);
        EventBusHelper.post(5, event);
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void onFabClicked(FloatingActionButton fab) {
        // Stops only when a button is given but has no context.
        if (fab != null && fab.getContext() == null) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "alarm_crate_fab");
        Alarm.AlarmBuilder builder = Alarm.builder();
        builder.hour(DateUtils.getCurrentHour());
        builder.minutes(DateUtils.getCurrentMinute());
        builder.enabled(true);
        builder.ringtone("123456");
        Alarm alarm = builder.build();
        alarm.setRecurring(1, true);
        alarm.setRecurring(2, true);
        alarm.setRecurring(3, true);
        alarm.setRecurring(4, true);
        alarm.setRecurring(5, true);
        alarm.applyDefaults(AlarmDefaults.load(getContext()));
        // Marked new and passed to the detail screen along with 0; nothing is stored from here.
        alarm.setNewAlarm(true);
        AlarmDetailActivity.start((BaseAppCompatActivity)fab.getContext(), alarm, 0);
    }

    @Override
    public void onDestroyView() {
        // alarms is set at declaration and never reassigned, so the null check always passes; the
        // next initView refills the list.
        if (alarms != null) {
            alarms.clear();
        }
        super.onDestroyView();
    }
}
