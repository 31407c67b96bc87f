package com.calledex.clock.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Date, time and version helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The app's version name, or an empty string when the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
