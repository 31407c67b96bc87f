/*
 * Stand-in for com.haibin.calendarview.MonthView (CalendarView library, not served): draws one
 * month as 6 rows of 7 day cells (Sunday first) through the subclass hooks, with the shared paints
 * and cell sizes the subclass reads, and hands a tapped cell to its CalendarView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint;
    protected Paint mOtherMonthTextPaint;
    protected Paint mCurMonthLunarTextPaint;
    protected Paint mOtherMonthLunarTextPaint;
    protected Paint mSchemeTextPaint;
    protected Paint mSchemeLunarTextPaint;
    protected Paint mSelectTextPaint;
    protected Paint mSelectedLunarTextPaint;
    protected Paint mCurDayTextPaint;
    protected Paint mCurDayLunarTextPaint;
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    final List<Calendar> mItems = new ArrayList<>();
    Calendar mSelected;
    CalendarView mParent;

    public MonthView(Context context) {
        super(context);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        // Text sizes and colours are fixed here, whereas the library's MonthView takes them from
        // the CalendarView's attributes.
        mCurMonthTextPaint = text(15 * sp, 0xff323232);
        mOtherMonthTextPaint = text(15 * sp, 0xffcfcfcf);
        mSchemeTextPaint = text(15 * sp, 0xff323232);
        mSelectTextPaint = text(15 * sp, 0xffffffff);
        mCurDayTextPaint = text(15 * sp, 0xff1e88e5);
        mCurMonthLunarTextPaint = text(10 * sp, 0xff6a6a6a);
        mOtherMonthLunarTextPaint = text(10 * sp, 0xffcfcfcf);
        mSchemeLunarTextPaint = text(10 * sp, 0xffcfcfcf);
        mSelectedLunarTextPaint = text(10 * sp, 0xffffffff);
        mCurDayLunarTextPaint = text(10 * sp, 0xff1e88e5);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xff1e88e5);
    }

    private static Paint text(float size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        paint.setColor(color);
        return paint;
    }

    /** Fills the 42 cells of year-month (month from 1) from the Sunday on or before its first day. */
    void setMonth(int year, int month) {
        mItems.clear();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        // Weeks always start on Sunday in this stub; the library lets the CalendarView start them
        // on Sunday, Monday or Saturday.
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            mItems.add(new Calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH), month));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    // b: whether this cell is the selected day.
    protected boolean b(Calendar calendar) {
        return calendar.isSameDay(mSelected);
    }

    /** Called before the cells are drawn, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected cell's background; true lets its scheme be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        // Cell height is the view height divided by six here, while the library takes it from the
        // CalendarView's calendar height attribute.
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean selected = b(calendar);
            boolean drawScheme = calendar.hasScheme();
            if (selected) {
                drawScheme &= onDrawSelected(canvas, calendar, x, y, drawScheme);
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, calendar.hasScheme(), selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            if (mParent != null && column >= 0 && row >= 0) {
                mParent.onDayTapped(mItems.get(row * 7 + column));
            }
        }
        return true;
    }
}
