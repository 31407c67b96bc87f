/*
 * Receives the newly selected date whenever the calendar selection changes.
 */
package com.calledex.clock.listener;

import java.util.Calendar;

public interface CalendarCallback {
        /**
         *
         * @param calendar 当前选择日期
         */
        void onCalendarChanged(Calendar calendar);
    }
