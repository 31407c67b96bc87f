package com.calledex.clock.ui;

import android.app.Activity;
import android.util.Log;

/**
 * Background work the splash starts on Huawei devices. Huawei's own services are not part of this
 * build, so the thread only records that it ran for the app.
 */
class HuaweiWorkerThread extends Thread {

    private final String packageName;

    HuaweiWorkerThread(Activity activity) {
        super("huawei-worker");
        packageName = activity.getPackageName();
    }

    @Override
    public void run() {
        Log.i("HuaweiWorkerThread", "no Huawei services for " + packageName);
    }
}
