/*
 * Binds the theme dialog's rows. Each item is a string resource id for a theme name, and the row
 * whose position equals the stored theme index is checked.
 */
package com.calledex.clock.adapter;

import com.calledex.clock.utils.ThemeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * The theme dialog's rows: each theme's name, the stored theme marked.
 */
public class ThemeListRvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ThemeListRvAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_item, item);
        // Matching is by position, so the list must be in theme-index order.
        helper.setChecked(R.id.tv_item, helper.getLayoutPosition() == ThemeUtils.getThemeIndex());
    }
}
