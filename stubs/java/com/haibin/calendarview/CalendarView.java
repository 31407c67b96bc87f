/*
 * Stand-in for com.haibin.calendarview.CalendarView (CalendarView library, not served): a month
 * title with previous / next buttons, a week bar and the MonthView given to it; a tapped day
 * becomes the selection (switching month if it belongs to another) and goes to the listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    /** Told the day the user tapped. */
    public interface OnDaySelectedListener {
        void onDaySelected(Calendar calendar);
    }

    private final TextView mTitle;
    private MonthView mMonthView;
    private OnDaySelectedListener mListener;
    private int mYear;
    private int mMonth;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(button("‹", -1));
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        header.addView(mTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(button("›", 1));
        addView(header);
        LinearLayout weekBar = new LinearLayout(context);
        for (char c : "日一二三四五六".toCharArray()) {
            TextView week = new TextView(context);
            week.setGravity(Gravity.CENTER);
            week.setText(String.valueOf(c));
            weekBar.addView(week, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
    }

    private Button button(String text, final int months) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> showMonth(mYear * 12 + mMonth - 1 + months));
        return button;
    }

    /** Lays out the month cells with this view (a subclass of MonthView) below the week bar. */
    public void setMonthView(MonthView monthView) {
        mMonthView = monthView;
        monthView.mParent = this;
        int height = (int) (6 * 48 * getResources().getDisplayMetrics().density);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        mListener = listener;
    }

    /** Selects year-month-day (month from 1) and shows its month. */
    public void select(int year, int month, int day) {
        showMonth(year * 12 + month - 1);
        mMonthView.mSelected = new Calendar(year, month, day, month);
    }

    private void showMonth(int monthIndex) {
        mYear = monthIndex / 12;
        mMonth = monthIndex % 12 + 1;
        mTitle.setText(mYear + "年" + mMonth + "月");
        mMonthView.setMonth(mYear, mMonth);
    }

    void onDayTapped(Calendar calendar) {
        select(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (mListener != null) {
            mListener.onDaySelected(calendar);
        }
    }
}
