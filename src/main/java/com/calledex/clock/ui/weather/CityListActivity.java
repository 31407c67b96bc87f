/*
 * Lists every city from CityInfo.getAll() in a RecyclerView with a pinned-header decoration and a
 * WaveSideBarView. cityList holds the full set. displayedCities is a separate ArrayList with the
 * same entries, and it is the list handed to CityListAdapter. Header creation and side-bar
 * selection are delegated to CityHeaderCreator and CitySideBarListener, both of which receive this
 * activity.
 */
package com.calledex.clock.ui.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.adapter.CityListAdapter;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.nanchen.wavesidebar.WaveSideBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 */
public class CityListActivity extends BaseAppCompatActivity {
    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_side_bar)
    WaveSideBarView mWaveSideBarView;
    private CityListAdapter adapter;
    /**
     * The full city set, loaded once in initData; it is emptied and nulled in onDestroy.
     */
    List<CityInfo> cityList;
    /**
     * The list object the adapter holds. Because it is a distinct ArrayList, clearing cityList in
     * onDestroy leaves these entries in place.
     */
    private List<CityInfo> displayedCities;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CityListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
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
        titleView.setText(R.string.add_city);
        // initViews runs only after both lists are filled, so the adapter starts with every city.
        cityList = new ArrayList<>();
        displayedCities = new ArrayList<>();
        cityList.addAll(CityInfo.getAll());
        displayedCities.addAll(cityList);
        initViews();
    }

    private void initViews() {
        adapter = new CityListAdapter(displayedCities);

        mRecyclerView = findViewById(R.id.main_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        //进行分组
        decoration.registerPinnedHeader(1, new CityHeaderCreator(this));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);

        mWaveSideBarView = findViewById(R.id.main_side_bar);
        // Index selections on the side bar go to CitySideBarListener, which is given this
        // activity.
        mWaveSideBarView.setOnSelectIndexItemListener(new CitySideBarListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cityList is emptied; displayedCities and the adapter keep their entries.
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }
    }
}
