package com.calledex.clock.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calledex.clock.listener.Clearable;
import com.lingque.nearmeclock.R;

import java.util.Locale;

/**
 * Timer page: hours, minutes and seconds to set, start/pause and reset buttons, and the remaining
 * time counting down on SystemClock.elapsedRealtime to zero, where it stops. The display ticks
 * only while the page is showing.
 */
public class TimerView extends LinearLayout implements Clearable, View.OnClickListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::update;
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private final View mPickerRow;
    private final TextView mTimeView;
    private final Button mStartButton;
    /** Time left at the last pause or update; 0 when no countdown is set. */
    private long mRemaining;
    /** elapsedRealtime the running countdown ends at, or -1 while it is not running. */
    private long mEndAt = -1;
    private boolean mResume = true;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_timer_pickers, this);
        inflate(context, R.layout.view_watch_controls, this);
        mPickerRow = findViewById(R.id.timer_pickers);
        int[] ids = {R.id.timer_hour, R.id.timer_minute, R.id.timer_second};
        for (int i = 0; i < 3; i++) {
            mPickers[i] = findViewById(ids[i]);
            mPickers[i].setMaxValue(i == 0 ? 23 : 59);
        }
        mTimeView = findViewById(R.id.watch_time);
        mStartButton = findViewById(R.id.watch_start);
        mStartButton.setOnClickListener(this);
        findViewById(R.id.watch_reset).setOnClickListener(this);
        update();
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (v.getId() == R.id.watch_reset) {
            mRemaining = 0;
            mEndAt = -1;
        } else if (mEndAt >= 0) {
            mRemaining = Math.max(0, mEndAt - now);
            mEndAt = -1;
        } else {
            if (mRemaining == 0) {
                mRemaining = ((mPickers[0].getValue() * 60L + mPickers[1].getValue()) * 60 + mPickers[2].getValue()) * 1000;
            }
            if (mRemaining > 0) {
                mEndAt = now + mRemaining;
            }
        }
        update();
    }

    /**
     * Whether the page is showing: the display is refreshed and ticks only then.
     */
    public void setResume(boolean resume) {
        mResume = resume;
        update();
    }

    /**
     * Brings the countdown up to date (stopping it at zero), shows it and, while it runs on a
     * showing page, ticks again when the shown second changes.
     */
    public void update() {
        mHandler.removeCallbacks(mTick);
        boolean running = mEndAt >= 0;
        if (running) {
            mRemaining = Math.max(0, mEndAt - SystemClock.elapsedRealtime());
            running = mRemaining > 0;
            if (!running) {
                mEndAt = -1;
            }
        }
        if (!mResume) {
            return;
        }
        long s = (mRemaining + 999) / 1000;
        mTimeView.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        mStartButton.setText(running ? R.string.watch_pause : mRemaining > 0 ? R.string.watch_continue : R.string.watch_start);
        mPickerRow.setVisibility(running || mRemaining > 0 ? GONE : VISIBLE);
        if (running) {
            mHandler.postDelayed(mTick, (mRemaining - 1) % 1000 + 1);
        }
    }

    /**
     * A phone call started or ended: the countdown goes on by the clock, so the display is brought
     * up to date.
     */
    public void onCallStateChanged() {
        update();
    }

    /**
     * Stops the ticking and drops the pending tick that holds this view.
     */
    @Override
    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
