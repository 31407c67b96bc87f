/*
 * Shows the Weather rows saved in the local database through CityManagerAdapter, and wires the
 * add-city text to AddCityClickListener. The query runs once, from initData, after the toolbar
 * title and back arrow are set.
 */
package com.calledex.clock.ui.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.adapter.CityManagerAdapter;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.dao.Weather;

import java.util.List;

/**
 * 管理天气城市
 */
public class CityManagerActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add_city)
    TextView tvAddCity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_citymanager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.city_manager);
        loadCityList();
    }

    /**
     * Starts this screen from the given activity with a plain explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CityManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Reads every stored Weather row with the no-argument queryWeather and passes the result
     * straight to a new adapter, with no filtering or sorting here.
     */
    private void loadCityList() {
        DbHelperImpl dbHelper = new DbHelperImpl();
        List<Weather> weathers = dbHelper.queryWeather();
        if (weathers == null) {
            finish();
        }

        // AddCityClickListener receives this activity.
        tvAddCity.setOnClickListener(new AddCityClickListener(this));

        // The adapter gets this activity as well as the list. The vertical LinearLayoutManager
        // lays the rows out in a single column.
        CityManagerAdapter adapter = new CityManagerAdapter(this, weathers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }
}
