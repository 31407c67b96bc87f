/*
 * Fills one event card in the grid with the title text, the day count, a formatted target date and
 * a title background that shows whether the date has passed. As an ItemViewDelegate it supplies
 * the card layout id and binds each CardItem's EventModel into it.
 */
package com.calledex.clock.distanceday;

import android.content.Context;
import android.view.View;

import com.adups.distancedays.adapter.CardItem;
import com.adups.distancedays.adapter.ItemViewDelegate;
import com.adups.distancedays.adapter.ViewHolder;
import com.adups.distancedays.base.BaseFragment;
import com.adups.distancedays.model.EventModel;
import com.adups.distancedays.utils.DateUtils;
import com.adups.distancedays.utils.EventTextUtils;
import com.lingque.nearmeclock.R;

import java.util.Calendar;

/**
 * 事件卡片的具体实现类
 *
 */
public class EventCardDelegate implements ItemViewDelegate<EventModel> {
    private BaseFragment fragment;
    private Context context;

    public EventCardDelegate(DistanceDaysGridFragment fragment) {
        this.fragment = fragment;
        // The context is read once here, so the fragment must already have one when the delegate
        // is built; every later bind reuses it.
        context = fragment.getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_distance_days_card_layout;
    }

    @Override
    public void convert(final ViewHolder helper, final CardItem<EventModel> item, View view, final int position) {
        // Items without data return early and leave the card views unchanged.
        if (item == null || item.getData() == null) {
            return;
        }
        EventModel eventModel = item.getData();
        String title = EventTextUtils.getTitle(eventModel, context);
        helper.setText(R.id.title, title);
        helper.setText(R.id.date, String.valueOf(eventModel.getDays()));
        // A fresh Calendar carries the stored millisecond target time into DateUtils, which
        // formats it with style 2 and the event's lunar flag.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(eventModel.getTargetTime());
        helper.setText(R.id.due_date, context.getString(R.string.string_target_date,
                DateUtils.formatDate(context, calendar, 2, eventModel.isLunarCalendar())));
        //过去时间
        if (eventModel.isOutOfTargetDate()) {
            helper.getView(R.id.title).setBackground(context.getResources().getDrawable(R.drawable.bg_date_card_small_date_passed));

        } else {
            helper.getView(R.id.title).setBackground(context.getResources().getDrawable(R.drawable.bg_date_card_small_date));
        }
    }
}
