/*
 * Draws each day cell of a month calendar. A cell holds the day number with a lunar line below it,
 * a white circle behind today, a circle for the selected day, a blurred corner badge with scheme
 * text for marked days, and a dot near the bottom. The constructor prepares the paints and
 * dp-based sizes. onPreviewHook sizes the festival paints and circleRadius, and the draw hooks
 * combine them with the paints and cell sizes inherited from MonthView. onDrawText resets the
 * inherited text colors for every cell.
 */
package com.calledex.clock.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lingque.nearmeclock.R;

public class CustomMonthView extends MonthView {

    /**
     * Draws the badge text; onDrawText replaces its color with each calendar's scheme color.
     */
    private Paint schemePaint = new Paint();

    private Paint solarTermPaint = new Paint(); //农历节气
    private Paint gregorianFestivalPaint = new Paint();//西历节日
    private Paint traditionFestivalPaint = new Paint();//农历节日

    private Paint dotPaint = new Paint();

    private Paint todayPaint=new Paint();
    /**
     * Fills the scheme badge circle in onDrawText; the blur mask filter set in the constructor
     * softens its edge.
     */
    private Paint selectedPaint=new Paint();

    /**
     * 圆形半径
     */
    private int circleRadius;

    /**
     * 标记文本的基线偏移
     */
    private float schemeTextOffset;

    /**
     * 标记圆点半径
     */
    private float dotRadius;

    /**
     * 标记圆半径
     */
    private float schemeRadius;

    /**
     * 标记与格子边缘之间的距离
     */
    private int schemeOffset;

    public CustomMonthView(Context context) {
        super(context);


        //标记的画笔
        schemePaint.setTextSize(dpToPx(context, 8));
        schemePaint.setColor(Color.WHITE);
        schemePaint.setAntiAlias(true);
        schemePaint.setFakeBoldText(true);


        solarTermPaint.setColor(context.getResources().getColor(R.color.month_view_festival));
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);
        gregorianFestivalPaint.setColor(context.getResources().getColor(R.color.month_view_festival));
        gregorianFestivalPaint.setAntiAlias(true);
        gregorianFestivalPaint.setTextAlign(Paint.Align.CENTER);
        traditionFestivalPaint.setColor(context.getResources().getColor(R.color.month_view_festival));
        traditionFestivalPaint.setAntiAlias(true);
        traditionFestivalPaint.setTextAlign(Paint.Align.CENTER);


        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setColor(context.getResources().getColor(R.color.colorWhite));


        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(Color.WHITE);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);




        schemeRadius = dpToPx(context, 6);
        schemeOffset = dpToPx(context, 3);
        dotRadius = dpToPx(context,2);

        Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
        // Baseline offset of the badge text from the top of the badge: the badge radius, less the
        // descent, plus half the full font height, plus 1 dp, all taken from selectedPaint's
        // metrics.
        schemeTextOffset = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(context, 1);

        // A software layer lets the mask filter on selectedPaint take effect, since
        // hardware-accelerated drawing may not apply mask filters; the second call replaces the
        // layer paint set by the first.
        setLayerType(View.LAYER_TYPE_SOFTWARE,mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE,selectedPaint);
        // SOLID keeps the circle opaque inside and adds a blur of radius 26 px outside it.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(26, BlurMaskFilter.Blur.SOLID);
        selectedPaint.setMaskFilter(blurMaskFilter);

    }

    @Override
    protected void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        gregorianFestivalPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        traditionFestivalPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());


        // Integer division floors first: a 108 x 120 cell gives 108 / 10 = 10, and 10 * 5 = 50 px.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 10 * 5;
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制标记
        boolean isSelect = b(calendar);
        if (isSelect) {
            dotPaint.setColor(getResources().getColor(R.color.colorWhite));
        } else {
            dotPaint.setColor(Color.GRAY);
        }
        // Centered horizontally, three scheme offsets above the cell bottom; with a 120 px cell
        // and an 8 px offset, the dot center sits at y + 96.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - schemeOffset * 3, dotRadius, dotPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Day numbers are drawn 1/6 of the cell height above the base line and lunar text 1/10
        // below it, e.g. 20 px up and 12 px down in a 120 px cell.
        int top = y -  mItemHeight/6;

        //当天且未选中时绘制圆形背景
        if (calendar.isCurrentDay()&&(!isSelected)){
            // Today gets the white background only when unselected, since onDrawSelected draws its
            // own circle of the same radius for the selected cell.
            canvas.drawCircle(cx, cy, circleRadius, todayPaint);
        }
        //绘制标记
        if (hasScheme) {
            // The badge's top edge sits schemeOffset below the cell top, and its center sits
            // schemeOffset plus half a radius in from the right edge.
            canvas.drawCircle(x + mItemWidth - schemeOffset - schemeRadius / 2,
                    y + schemeOffset + schemeRadius, schemeRadius, selectedPaint);
            schemePaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(),
                    x + mItemWidth - schemeOffset - schemeRadius,
                    y + schemeOffset + schemeTextOffset,
                    schemePaint);
        }

        //当前月或者其它月，周六日
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            // Weekends of the shown month are lighter than the 0xff323232 used for other days.
            mCurMonthTextPaint.setColor(0xffaaaaaa);
            mCurMonthLunarTextPaint.setColor(0xff6a6a6a);

            mSchemeTextPaint.setColor(0xffaaaaaa);
            mSchemeLunarTextPaint.setColor(0xffaaaaaa);
            mOtherMonthLunarTextPaint.setColor(0xffaaaaaa);
            mOtherMonthTextPaint.setColor(0xffaaaaaa);
        }else {
            // These paints are shared by all cells, so the non-weekend branch must restore every
            // color that the weekend branch changed.
            mCurMonthTextPaint.setColor(0xff323232);
            mCurMonthLunarTextPaint.setColor(0xff6A6A6A);

            mSchemeTextPaint.setColor(0xff323232);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffcfcfcf);
            mOtherMonthLunarTextPaint.setColor(0xffcfcfcf);
        }

        // Selected cells use the selection paints whether or not they are marked, so the scheme
        // branch covers only unselected marked days.
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine+top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        }else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine+top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    lunarPaint(calendar, mSchemeLunarTextPaint));

        } else {
            // Unmarked cells try today's paint first, then the current-month paint, then the
            // other-month paint; festival coloring of the lunar line applies only in the current
            // month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine+y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? lunarPaint(calendar, mCurMonthLunarTextPaint)
                                    : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * The paint for a lunar line: solar term, then Gregorian festival, then traditional festival,
     * then the given paint.
     */
    private Paint lunarPaint(Calendar calendar, Paint plain) {
        // The three festival paints are set up alike, so any non-empty label gets the festival
        // color; when all three are empty, the given paint is returned.
        return !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint :
                !TextUtils.isEmpty(calendar.getGregorianFestival()) ? gregorianFestivalPaint :
                !TextUtils.isEmpty(calendar.getTraditionFestival()) ? traditionFestivalPaint : plain;
    }

    /**
     * 当前月日期文本颜色
     */
    public void setCurMonthTextColor(int curMonthTextColor) {
        // invalidate must run on the UI thread; the lunar-color setters below use postInvalidate,
        // which may be called from any thread.
        mCurMonthTextPaint.setColor(curMonthTextColor);
        invalidate();
    }


    /**
     * 当前月农历文本颜色
     */
    public void setCurMonthLunarTextColor(int curMonthLunarTextColor) {
        mCurMonthLunarTextPaint.setColor(curMonthLunarTextColor);
        postInvalidate();
    }



    /**
     * 标记日期文本颜色
     */
    public void setSchemeTextColor(int schemeTextColor) {
        mSchemeTextPaint.setColor(schemeTextColor);
        invalidate();
    }

    /**
     * 标记日期农历文本颜色
     */
    public void setSchemeLunarTextColor(int schemeLunarTextColor) {
        mSchemeLunarTextPaint.setColor(schemeLunarTextColor);
        postInvalidate();
    }

    /**
     * 其它月份日期文本颜色
     */
    public void setOtherMonthTextColor(int otherMonthTextColor) {
        mOtherMonthTextPaint.setColor(otherMonthTextColor);
        invalidate();
    }


    /**
     * 其它月份农历文本颜色
     */
    public void setOtherMonthLunarTextColor(int otherMonthLunarTextColor) {
        mOtherMonthLunarTextPaint.setColor(otherMonthLunarTextColor);
        postInvalidate();
    }


    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 2 dp at density 2.75 is 5.5,
        // plus 0.5 gives 6.
        return (int) (dp * density + 0.5f);
    }
}
