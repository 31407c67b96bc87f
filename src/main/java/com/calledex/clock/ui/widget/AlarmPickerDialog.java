/*
 * Lets the user pick a time on a 24-hour TimePicker and save it as a new alarm. initView inflates
 * the layout, binds the views and makes the window fill the screen. saveAlarm reads the time and
 * builds an alarm set to recur on indices 1 to 5, with vibration, the default alarm ringtone and
 * the stored AlarmDefaults applied. It then saves the alarm through AlarmRepository, posts event
 * 11 and closes the dialog. Tapping the main content area or cancel only dismisses the dialog.
 */
package com.calledex.clock.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lingque.nearmeclock.R;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;
import com.calledex.clock.ui.alarm.data.Alarm;
import com.calledex.clock.ui.alarm.data.AlarmRepository;
import com.umeng.analytics.MobclickAgent;

public class AlarmPickerDialog extends Dialog {
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.time_picker)
    TimePicker mTimePicker;
    private AlarmRepository alarmRepository;

    public AlarmPickerDialog(Context context) {
        this(context, R.style.BottomDialogTransparentStyle);
    }

    public AlarmPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.layout_alarm_picker_dialog, null);
        setContentView(rootView);
        // Binding has to follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
        alarmRepository = new AlarmRepository(getContext());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        mTimePicker.setIs24HourView(true);
    }


    /**
     * main_content is bound as a click target, so a tap on it closes the dialog without saving.
     */
    @OnClick(R.id.main_content)
    public void rootViewClick(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_save)
    public void saveAlarm(View view) {
        int hour;
        // getHour and getMinute exist from API 23; older devices use the deprecated getCurrentHour
        // and getCurrentMinute instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = mTimePicker.getHour();
        } else {
            hour = mTimePicker.getCurrentHour();
        }
        int minute;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            minute = mTimePicker.getMinute();
        } else {
            minute = mTimePicker.getCurrentMinute();
        }

        Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
        Alarm.AlarmBuilder builder = Alarm.builder();
        builder.hour(hour);
        builder.minutes(minute);
        builder.vibrates(true);
        // When no default alarm ringtone is set, the stored ringtone is an empty string rather
        // than null.
        builder.ringtone(defaultRingtoneUri == null ? "" : defaultRingtoneUri.toString());
        Alarm alarm = builder.build();
        alarm.setRecurring(1, true);
        alarm.setRecurring(2, true);
        alarm.setRecurring(3, true);
        alarm.setRecurring(4, true);
        alarm.setRecurring(5, true);
        // Stored defaults are applied to the built alarm before it is enabled and inserted.
        alarm.applyDefaults(AlarmDefaults.load(getContext()));
        alarm.setEnabled(true);
        alarmRepository.insert(alarm);
        MobclickAgent.onEvent(getContext(), "create_alarm");
        EventBusHelper.post(11);
        dismiss();
    }


    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        dismiss();
    }
}
