package com.calledex.clock.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lingque.nearmeclock.R;

/**
 * The app's themes: the names the settings dialog lists, the picked one stored in AppPrefs, and
 * the callbacks that give every screen the stored theme as it is created.
 */
public final class ThemeUtils {

    private static final String KEY_THEME_INDEX = "theme_index";

    /**
     * Names of the themes, in the order of STYLES.
     */
    public static final int[] themes = {R.string.theme_blue, R.string.theme_green, R.string.theme_orange};
    private static final int[] STYLES = {R.style.AppTheme, R.style.AppTheme_Green, R.style.AppTheme_Orange};

    private ThemeUtils() {
    }

    public static int getThemeName(int index) {
        return themes[index];
    }

    public static int getThemeIndex() {
        return AppPrefs.prefs().getInt(KEY_THEME_INDEX, 0);
    }

    public static void setThemeIndex(int index) {
        AppPrefs.prefs().edit().putInt(KEY_THEME_INDEX, index).apply();
    }

    /**
     * Registered by the application: sets the stored theme on each activity during its onCreate,
     * before the activity lays out its content.
     */
    public static final Application.ActivityLifecycleCallbacks THEME_APPLIER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activity.setTheme(STYLES[getThemeIndex()]);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
