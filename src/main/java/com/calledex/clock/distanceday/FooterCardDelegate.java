/*
 * Fills the footer card of the grid: it supplies the footer layout and sets the add icon from the
 * FooterModel's icon resource id.
 */
package com.calledex.clock.distanceday;

import android.content.Context;
import android.view.View;

import com.adups.distancedays.adapter.CardItem;
import com.adups.distancedays.adapter.ItemViewDelegate;
import com.adups.distancedays.adapter.ViewHolder;
import com.adups.distancedays.base.BaseFragment;
import com.adups.distancedays.model.FooterModel;
import com.lingque.nearmeclock.R;

/**
 * 卡片底部view 具体实现类
 *
 */
public class FooterCardDelegate implements ItemViewDelegate<FooterModel> {

    private BaseFragment fragment;
    private Context context;

    public FooterCardDelegate(DistanceDaysGridFragment fragment) {
        this.fragment = fragment;
        context = fragment.getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_distance_days_card_footer;
    }

    @Override
    public void convert(final ViewHolder helper, final CardItem<FooterModel> item, View view, final int position) {
        // A missing item or model returns early, leaving the icon view unchanged.
        if (item == null || item.getData() == null) {
            return;
        }
        helper.setImageResource(R.id.iv_add, item.getData().getIconResId());
    }
}
