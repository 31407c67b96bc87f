package com.adups.distancedays.utils;

import android.content.Context;
import android.text.TextUtils;

import com.adups.distancedays.model.EventModel;
import com.lingque.nearmeclock.R;

/**
 * The line before an event's day count: "title还有" ahead of the day, "title已经" once it passed.
 */
public final class EventTextUtils {

    private EventTextUtils() {
    }

    public static String getTitle(EventModel model, Context context) {
        return format(model, context, model.getEventTitle());
    }

    /**
     * The same line as HTML markup with the title in bold (the title itself escaped).
     */
    public static String getHtmlTitle(EventModel model, Context context) {
        return format(model, context, "<b>" + TextUtils.htmlEncode(model.getEventTitle()) + "</b>");
    }

    private static String format(EventModel model, Context context, String title) {
        return context.getString(model.isOutOfTargetDate() ? R.string.event_title_passed : R.string.event_title_future, title);
    }
}
