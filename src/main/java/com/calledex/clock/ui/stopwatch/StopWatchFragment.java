/*
 * Hosts a StopwatchView and relays outside signals to it. resume() and pause() run the fragment's
 * own resume and pause hooks, then set the view's resume flag to true or false. Type 4 event bus
 * messages that carry a string action are forwarded to the view. The view is cleared when the
 * fragment's view is destroyed.
 */
package com.calledex.clock.ui.stopwatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.ui.widget.StopwatchView;

/**
 * Stop Watch
 */
public class StopWatchFragment extends BaseFragment {

    public static StopWatchFragment newInstance() {

        return new StopWatchFragment();
    }

    @BindView(R.id.stopwatch_view)
    StopwatchView mStopwatchView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stopwatch;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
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
    public void resume() {
        onResume();

        // The view field is null until bound, so the flag is set only when the view exists.
        if (mStopwatchView != null) {
            mStopwatchView.setResume(true);
        }
    }

    @Override
    public void pause() {
        onPause();
        if (mStopwatchView != null) {
            mStopwatchView.setResume(false);
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCustomMessage(CustomMessageInfo customMessageInfo) {
        if (customMessageInfo.getType() == 4) {
            // Messages that arrive with no view are dropped, since the bound StopwatchView belongs
            // to that view.
            if (getView() == null)
                return;
            Object o = customMessageInfo.getData();
            if (o instanceof String) {
                String action = (String) o;
                // Null, non-string and empty data are ignored. Action names match without regard
                // to case, so ACTION_CALL_ON_START counts as a call event, while any other
                // non-empty string triggers update().
                if (!TextUtils.isEmpty(action)) {
                    if ("action_call_on_start".equalsIgnoreCase(action) || "action_call_on_stop".equalsIgnoreCase(action)) {
                        mStopwatchView.onCallStateChanged();
                    } else {
                        mStopwatchView.update();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mStopwatchView != null) {
            mStopwatchView.clear();
        }
        super.onDestroyView();
    }
}
