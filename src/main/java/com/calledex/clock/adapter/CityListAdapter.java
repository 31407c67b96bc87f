/*
 * Lists cities under letter headers in one list, telling them apart by item type, where 1 marks a
 * header. A header shows its initial on the header colour and ignores taps. A city shows its name
 * on white, and a tap stores it as a weather city, brings WeatherDetailActivity back to the top
 * and closes this screen.
 */
package com.calledex.clock.adapter;

import android.app.Activity;
import android.content.Intent;

import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.ui.weather.CityInfo;
import com.calledex.clock.ui.weather.WeatherDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * The city list: letter headers (view type 1) and cities. A picked city becomes a weather city
 * and the weather screen comes back to the top, where its onRestart shows it.
 */
public class CityListAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {

    public CityListAdapter(List<CityInfo> cities) {
        super(R.layout.item_city, cities);
        setOnItemClickListener((adapter, view, position) -> {
            CityInfo city = getItem(position);
            if (city.getType() == 1) {
                return;
            }
            new DbHelperImpl().addWeatherCity(city.getName());
            // The cast needs the adapter's context to be an activity.
            Activity activity = (Activity) mContext;
            activity.startActivity(new Intent(activity, WeatherDetailActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        boolean header = item.getType() == 1;
        helper.setText(R.id.tv_city, header ? item.getInitial() : item.getName())
                .setBackgroundRes(R.id.tv_city, header ? R.color.city_header_bg : R.color.colorWhite);
    }
}
