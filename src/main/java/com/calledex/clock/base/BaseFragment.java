package com.calledex.clock.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: the view from getLayoutId, ButterKnife binding, initView run at once
 * or, with lazy load, when the fragment first becomes visible to the user, and from then on EventBus
 * messages handed to onCustomMessage on the main thread. The main screen calls resume() and pause() as
 * its tabs change.
 */
public abstract class BaseFragment extends Fragment {

    protected BasePresenter presenter;
    private Unbinder unbinder;
    private View rootView;
    private Bundle savedState;
    private boolean viewInitialized;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        viewInitialized = false;
        initViewWhenDue();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initViewWhenDue();
    }

    private void initViewWhenDue() {
        if (rootView != null && !viewInitialized && (!isLazyLoadEnabled() || getUserVisibleHint())) {
            viewInitialized = true;
            if (useEventBus()) {
                EventBusHelper.register(this);
            }
            initView(rootView, savedState);
        }
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Fragments that override onCustomMessage get their messages unless they turn this off.
     */
    protected boolean useEventBus() {
        return true;
    }

    protected void onCustomMessage(CustomMessageInfo messageInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CustomMessageInfo messageInfo) {
        onCustomMessage(messageInfo);
    }

    /**
     * The fragment's tab is shown.
     */
    public void resume() {
    }

    /**
     * The fragment's tab is left.
     */
    public void pause() {
    }

    @Override
    public void onDestroyView() {
        if (viewInitialized && useEventBus()) {
            EventBusHelper.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        super.onDestroyView();
    }
}
