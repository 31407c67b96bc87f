/*
 * Shows one countdown event passed as "key_model": its title line, its day count and its target
 * date, lunar when the event is lunar. Edit opens AddEventActivity in edit mode with the model and
 * waits for a result; a returned model replaces the shown one and showEvent redraws all three
 * views.
 */
package com.calledex.clock.distanceday;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.adups.distancedays.model.EventModel;
import com.adups.distancedays.utils.DateUtils;
import com.adups.distancedays.utils.EventTextUtils;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.lingque.nearmeclock.R;

import java.util.Calendar;

/**
 * One event ("key_model"): its line, day count and target date, with share and edit.
 */
public class EventDetailActivity extends BaseAppCompatActivity {

    EventModel eventModel;
    TextView tvTitle;
    TextView tvDays;
    TextView tvDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.event_detail);
        eventModel = (EventModel) getIntent().getSerializableExtra("key_model");
        tvTitle = findViewById(R.id.tv_title);
        tvDays = findViewById(R.id.tv_days);
        tvDate = findViewById(R.id.tv_date);
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        // Request code 1; onActivityResult does not check it, so any OK result with data is taken.
        findViewById(R.id.btn_edit).setOnClickListener(v -> startActivityForResult(
                new Intent(this, AddEventActivity.class).putExtra("key_type", 2).putExtra("key_model", eventModel), 1));
        showEvent();
    }

    private void showEvent() {
        tvTitle.setText(EventTextUtils.getTitle(eventModel, this));
        // The day count is shown as a plain number.
        tvDays.setText(String.valueOf(eventModel.getDays()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(eventModel.getTargetTime());
        tvDate.setText(getString(R.string.string_target_date,
                DateUtils.formatDate(this, calendar, 2, eventModel.isLunarCalendar())));
    }

    /**
     * An edit saved on the add screen comes back as "key_model" and is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result without an intent, keeps the event as it was.
        if (resultCode == RESULT_OK && data != null) {
            eventModel = (EventModel) data.getSerializableExtra("key_model");
            showEvent();
        }
    }
}
