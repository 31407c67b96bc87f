package com.calledex.clock.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.ui.alarm.data.AlarmRepository;
import com.lingque.nearmeclock.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: a title bar (title, back view, right area) above the content laid
 * out from getLayoutId, ButterKnife binding, and EventBus messages handed to onCustomMessage on
 * the main thread.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements View.OnClickListener {

    protected TextView titleView;
    protected View backView;
    protected View toolbarRight;
    protected BasePresenter presenter;
    /**
     * Stores alarms and turns them on or off (the alarm rows' switches).
     */
    public AlarmRepository alarmController;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alarmController = new AlarmRepository(this);
        setContentView(R.layout.activity_base);
        findViewById(R.id.base_toolbar).setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
        titleView = findViewById(R.id.base_tv_title);
        backView = findViewById(R.id.base_iv_back);
        backView.setVisibility(isShowBackButton() ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(this);
        toolbarRight = findViewById(R.id.toolbarRight);
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content), true);
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (useEventBus()) {
            EventBusHelper.register(this);
        }
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected void initData(Bundle savedInstanceState) {
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean isShowBackButton() {
        return false;
    }

    /**
     * Screens that override onCustomMessage get their messages unless they turn this off.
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
     * The back view of the title bar: closes the screen.
     */
    protected void onHomeClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_iv_back) {
            onHomeClick();
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
