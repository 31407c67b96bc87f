package com.calledex.clock;

import android.app.Application;

import com.calledex.clock.utils.ThemeUtils;

/**
 * The application; getInstance gives the context that static helpers such as AppPrefs use.
 */
public class ClockApplication extends Application {

    private static ClockApplication instance;

    public static ClockApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ThemeUtils.THEME_APPLIER);
    }
}
