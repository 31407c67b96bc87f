package com.calledex.clock.bean;

/**
 * The payload of message type 5: which notification to refresh.
 */
public class NotificationBean {

    public final int type;

    public NotificationBean(int type) {
        this.type = type;
    }
}
