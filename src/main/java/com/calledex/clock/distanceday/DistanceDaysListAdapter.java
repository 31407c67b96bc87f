/*
 * Binds each EventModel to a list row: an HTML-formatted title, the day count, and background
 * drawables that switch between a passed and an upcoming style depending on whether the target
 * date is past.
 */
package com.calledex.clock.distanceday;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.adups.distancedays.adapter.CommonAdapter;
import com.adups.distancedays.adapter.ViewHolder;
import com.adups.distancedays.model.EventModel;
import com.adups.distancedays.utils.EventTextUtils;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * 倒计日列表数据适配器
 *
 */

class DistanceDaysListAdapter extends CommonAdapter<EventModel> {
    final DistanceDaysListFragment fragment;

    DistanceDaysListAdapter(DistanceDaysListFragment fragment, Context context, int layoutResId, List<EventModel> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder helper, EventModel item) {
        // EventTextUtils returns the title as HTML markup, so it is parsed into styled text rather
        // than set raw.
        Spanned daysDesc = HtmlCompat.fromHtml(EventTextUtils.getHtmlTitle(item, mContext), HtmlCompat.FROM_HTML_MODE_COMPACT);
        helper.setText(R.id.tv_event_content, daysDesc);
        helper.setText(R.id.tv_event_date, String.valueOf(item.getDays()));
        //过去的时间
        if (item.isOutOfTargetDate()) {
            // Both branches set both views, so a row view reused for another item never keeps the
            // previous item's passed or upcoming backgrounds.
            helper.getView(R.id.tv_event_date).setBackground(mContext.getResources().getDrawable(R.drawable.bg_date_card_small_date_passed));
            helper.getView(R.id.tv_day).setBackground(mContext.getResources().getDrawable(R.drawable.bg_date_card_small_day_passed));
        } else {
            helper.getView(R.id.tv_event_date).setBackground(mContext.getResources().getDrawable(R.drawable.bg_date_card_small_date));
            helper.getView(R.id.tv_day).setBackground(mContext.getResources().getDrawable(R.drawable.bg_date_card_small_day));
        }

    }
}
