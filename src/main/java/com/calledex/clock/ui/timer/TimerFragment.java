/*
 * Hosts a TimerView and passes lifecycle and event signals to it. resume() and pause() call the
 * fragment's own hooks and then set the view's resume flag. Type 3 event bus messages with a
 * string action go to the view. The view is cleared before the base class tears down the
 * fragment's view.
 */
package com.calledex.clock.ui.timer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.ui.widget.TimerView;

/**
 * TimerFragment
 */
public class TimerFragment extends BaseFragment {

    public static TimerFragment newInstance() {
        return new TimerFragment();
    }

    @BindView(R.id.time_view)
    TimerView mTimerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timer;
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

        // Guarded because the field is only set while the view is bound.
        if (mTimerView != null) {
            mTimerView.setResume(true);
        }
    }

    @Override
    public void pause() {
        onPause();
        if (mTimerView != null) {
            mTimerView.setResume(false);
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCustomMessage(CustomMessageInfo customMessageInfo) {
        if (customMessageInfo.getType() == 3) {
            // No view means no bound TimerView, so the message is dropped.
            if (getView() == null)
                return;
            Object o = customMessageInfo.getData();
            if (o instanceof String) {
                String action = (String) o;
                if (!TextUtils.isEmpty(action)) {
                    // Both call actions are compared ignoring case and go to onCallStateChanged();
                    // any other non-empty string, such as an unrelated action, calls update().
                    if ("action_call_on_start".equalsIgnoreCase(action) || "action_call_on_stop".equalsIgnoreCase(action)) {
                        mTimerView.onCallStateChanged();
                    } else {
                        mTimerView.update();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mTimerView != null) {
            mTimerView.clear();
        }
        super.onDestroyView();
    }
}
