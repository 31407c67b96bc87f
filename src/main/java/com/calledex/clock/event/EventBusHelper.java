/*
 * Wraps the process-wide default EventBus so callers post a CustomMessageInfo built from a type,
 * or a type and data, and register each subscriber at most once.
 */
package com.calledex.clock.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts CustomMessageInfo messages on the default EventBus and (un)registers their subscribers.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void register(Object subscriber) {
        // EventBus rejects a subscriber that registers twice, so this check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(int type) {
        post(type, null);
    }

    public static void post(int type, Object data) {
        post(new CustomMessageInfo(type, data));
    }

    public static void post(CustomMessageInfo messageInfo) {
        EventBus.getDefault().post(messageInfo);
    }
}
