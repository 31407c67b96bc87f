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
import android.widget.TextView;

import com.calledex.clock.listener.Clearable;
import com.lingque.nearmeclock.R;

import java.util.Locale;

/**
 * Stopwatch page: the elapsed time with start/pause and reset buttons. Time is counted on
 * SystemClock.elapsedRealtime, so it goes on while the page is not showing; the display ticks
 * only while it is showing.
 */
public class StopwatchView extends LinearLayout implements Clearable, View.OnClickListener {

    private static final long TICK_MS = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::update;
    private final TextView mTimeView;
    private final Button mStartButton;
    /** Time counted up to the last pause. */
    private long mCounted;
    /** elapsedRealtime of the last start, or -1 while stopped. */
    private long mStartedAt = -1;
    private boolean mResume = true;

    public StopwatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_watch_controls, this);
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
            mCounted = 0;
            mStartedAt = -1;
        } else if (mStartedAt < 0) {
            mStartedAt = now;
        } else {
            mCounted += now - mStartedAt;
            mStartedAt = -1;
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
     * Shows the time counted so far and, while running on a showing page, ticks again.
     */
    public void update() {
        mHandler.removeCallbacks(mTick);
        if (!mResume) {
            return;
        }
        boolean running = mStartedAt >= 0;
        long ms = mCounted + (running ? SystemClock.elapsedRealtime() - mStartedAt : 0);
        mTimeView.setText(String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100));
        mStartButton.setText(running ? R.string.watch_pause : ms > 0 ? R.string.watch_continue : R.string.watch_start);
        if (running) {
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    /**
     * A phone call started or ended: the count goes on by the clock, so the display is brought up
     * to date.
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
