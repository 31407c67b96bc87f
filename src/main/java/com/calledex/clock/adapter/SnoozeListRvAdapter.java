package com.calledex.clock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * The rows of a minutes choice dialog: each item is a number of minutes, shown with its unit,
 * the current one marked; a tap hands the row's minutes to the SnoozeSelectListener.
 */
public class SnoozeListRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int current;
    private SnoozeSelectListener snoozeSelectListener;

    public SnoozeListRvAdapter(int layoutResId, List<String> data, int current) {
        super(layoutResId, data);
        this.current = current;
        setOnItemClickListener((adapter, view, position) -> {
            if (snoozeSelectListener != null) {
                snoozeSelectListener.onSnoozeSelected(Integer.parseInt(getItem(position)));
            }
        });
    }

    public void setSnoozeSelectListener(SnoozeSelectListener listener) {
        this.snoozeSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, mContext.getString(R.string.alarm_detail_snooze_value_text_abbr, item));
        helper.setChecked(R.id.tv_item, Integer.parseInt(item) == current);
    }

    public interface SnoozeSelectListener {
        void onSnoozeSelected(int minutes);
    }
}
