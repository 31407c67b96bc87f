/*
 * Shows the stored events as a vertical list of rows. onResume refills the events list from
 * EventDao in place and notifies the adapter, so changes made on other screens appear on return.
 */
package com.calledex.clock.distanceday;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adups.distancedays.base.BaseFragment;
import com.adups.distancedays.converter.EventConverter;
import com.adups.distancedays.db.EventDao;
import com.adups.distancedays.model.EventModel;
import com.lingque.nearmeclock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The events as a list of rows; reloaded whenever it is shown.
 */
public class DistanceDaysListFragment extends BaseFragment {

    private final List<EventModel> events = new ArrayList<>();
    private final EventDao eventDao = new EventDao();
    private DistanceDaysListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distance_days_list;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_events);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DistanceDaysListAdapter(this, getContext(), R.layout.item_distance_days_list, events);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared and refilled rather than replaced, since the adapter was built on this same list
        // object.
        events.clear();
        events.addAll(EventConverter.toModels(eventDao.queryAll()));
        adapter.notifyDataSetChanged();
    }
}
