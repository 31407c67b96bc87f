/*
 * Lists the stored weather cities with today's weather and lets each row slide open a delete
 * button. Once attached, it keeps the RecyclerView and adds an ItemSlideHelper, which asks this
 * adapter for the row under a touch, its holder and its menu width.
 */
package com.calledex.clock.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.dao.Weather;
import com.calledex.clock.listener.ItemSlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * The weather cities of the city manager with today's weather. Sliding a row left shows its
 * delete menu (ItemSlideHelper, with this adapter as its MenuCallback); delete removes the city.
 */
public class CityManagerAdapter extends BaseQuickAdapter<Weather, BaseViewHolder> implements ItemSlideHelper.MenuCallback {

    private final Activity activity;
    /**
     * Set in onAttachedToRecyclerView; the three callback methods read it, so they need the
     * adapter attached first.
     */
    private RecyclerView recyclerView;

    public CityManagerAdapter(Activity activity, List<Weather> weathers) {
        super(R.layout.item_city_manager, weathers);
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(new ItemSlideHelper(activity, this));
    }

    @Override
    protected void convert(final BaseViewHolder helper, Weather item) {
        helper.setText(R.id.text_manager_city, item.getCity())
                .setText(R.id.text_manager_weather, item.getTemp() == null ? ""
                        : item.getInfo() + " " + item.getTemp());
        helper.getView(R.id.text_manager_delete).setOnClickListener(v -> {
            // Reads the position at click time, because earlier deletes shift the rows.
            // NO_POSITION, given while the row is being removed or changed, is skipped.
            int position = helper.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Removes the item from the list and the city from the database, then animates
                // only that row away.
                new DbHelperImpl().deleteWeatherCity(mData.remove(position).getCity());
                notifyItemRemoved(position);
            }
        });
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return recyclerView.getChildViewHolder(childView);
    }

    @Override
    public int getItemMenuWidth(RecyclerView.ViewHolder holder) {
        // The slide distance is the delete view's current width, which is zero before the view is
        // laid out.
        return ((BaseViewHolder) holder).getView(R.id.text_manager_delete).getWidth();
    }
}
