package com.calledex.clock.adapter;

import com.calledex.clock.dao.TodayInHis;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * Rows of today in history: the year and the title of each stored event.
 */
public class TodayInHisAdapter extends BaseQuickAdapter<TodayInHis, BaseViewHolder> {

    public TodayInHisAdapter(List<TodayInHis> data) {
        super(R.layout.item_todayinhis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayInHis item) {
        helper.setText(R.id.tv_todayinhis_year, item.getYear())
                .setText(R.id.tv_todayinhis_title, item.getTitle());
    }
}
