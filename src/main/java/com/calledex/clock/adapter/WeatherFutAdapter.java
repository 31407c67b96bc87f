/*
 * Binds each forecast row of a weather page from a Weather item: the formatted date and its
 * weekday on one line, the weather text, the temperatures and an icon.
 */
package com.calledex.clock.adapter;

import com.calledex.clock.dao.Weather;
import com.calledex.clock.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * The forecast rows of a weather page: date, weekday, icon, weather and temperatures.
 */
public class WeatherFutAdapter extends BaseQuickAdapter<Weather, BaseViewHolder> {

    public WeatherFutAdapter(List<Weather> list) {
        super(R.layout.item_weather_future, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Weather item) {
        helper.setText(R.id.text_fut_date, DateUtils.formatDate(item.getDate()) + " " + DateUtils.getWeek(item.getDate()))
                .setText(R.id.text_fut_info, item.getInfo())
                .setText(R.id.text_fut_temp, item.getTemp());
        // The icon is named by "id" followed by the item's weather id.
        DateUtils.setWeatherIcon(helper.getView(R.id.img_fut_weather), "id" + item.getWid());
    }
}
