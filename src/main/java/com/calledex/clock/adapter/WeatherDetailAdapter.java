package com.calledex.clock.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calledex.clock.ui.weather.WeaterFragment;

import java.util.List;

/**
 * The weather pages, one a city, titled by the city of their "city" argument. Pages are not kept
 * across adapters, so a rebuilt pager shows the cities as they are now.
 */
public class WeatherDetailAdapter extends FragmentStatePagerAdapter {

    private final List<WeaterFragment> fragments;

    public WeatherDetailAdapter(FragmentManager fm, List<WeaterFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getArguments().getString("city");
    }
}
