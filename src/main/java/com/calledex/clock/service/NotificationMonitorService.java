/*
 * Receives posted and removed status-bar notifications from the system and tracks whether the
 * listener is bound. For each notification, both notification callbacks read the posting package
 * and the title and text extras. The connect and disconnect callbacks set an instance flag and a
 * class-wide flag together, so after either one runs this instance's flag and the shared flag
 * match.
 */
package com.calledex.clock.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

@SuppressLint("NewApi")
public class NotificationMonitorService extends NotificationListenerService {
    private boolean listenerConnected = false;

    /**
     * Static, so it is shared by every instance and readable without one; whichever connect or
     * disconnect callback ran last on any instance decides its value.
     */
    private static boolean globallyConnected = false;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;

        // values are read but not used yet
        String notificationPkg = sbn.getPackageName();
        // getString returns null when the notification carries no title or text extra, so both
        // values may be null.
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;

        String notificationPkg = sbn.getPackageName();
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        globallyConnected = true;
        listenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        globallyConnected = false;
        listenerConnected = false;
    }
}
