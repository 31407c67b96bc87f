/*
 * Shows the stored events as a two-column grid of cards ending with an add card. onResume reloads
 * every event from EventDao into cards and refreshes the adapter, so an event added or edited on
 * another screen shows on return. The adapter takes layouts and binding from EventCardDelegate and
 * FooterCardDelegate, sends an event card's tap to EventDetailActivity with its model and the add
 * card's tap to AddEventActivity.
 */
package com.calledex.clock.distanceday;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adups.distancedays.adapter.CardItem;
import com.adups.distancedays.adapter.ViewHolder;
import com.adups.distancedays.base.BaseFragment;
import com.adups.distancedays.converter.EventConverter;
import com.adups.distancedays.db.EventDao;
import com.adups.distancedays.model.EventModel;
import com.adups.distancedays.model.FooterModel;
import com.lingque.nearmeclock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The events as cards, two a row, then the card that adds one; reloaded whenever it is shown.
 */
public class DistanceDaysGridFragment extends BaseFragment {

    private final List<CardItem<EventModel>> cards = new ArrayList<>();
    /**
     * One footer item, reused for the add card at every bind.
     */
    private final CardItem<FooterModel> footer = new CardItem<>(new FooterModel(R.drawable.ic_add_event));
    private final EventDao eventDao = new EventDao();
    private EventCardDelegate eventDelegate;
    private FooterCardDelegate footerDelegate;
    private RecyclerView.Adapter<ViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distance_days_grid;
    }

    @Override
    protected void initView(View view) {
        eventDelegate = new EventCardDelegate(this);
        footerDelegate = new FooterCardDelegate(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_cards);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        cards.clear();
        // The whole list is rebuilt each time rather than diffed; with no events only the add card
        // is left.
        for (EventModel model : EventConverter.toModels(eventDao.queryAll())) {
            cards.add(new CardItem<>(model));
        }
        adapter.notifyDataSetChanged();
    }

    /** Event cards (view type 0) and the footer card (1) last. */
    private class CardAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to size-1 are events and position size is the footer; 3 events give
            // types 0, 0, 0, 1.
            return position < cards.size() ? 0 : 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = viewType == 0 ? eventDelegate.getLayoutId() : footerDelegate.getLayoutId();
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < cards.size()) {
                final EventModel model = cards.get(position).getData();
                eventDelegate.convert(holder, cards.get(position), holder.itemView, position);
                // Listeners are set on every bind because holders are recycled between positions;
                // the captured model makes the tap open the card bound last.
                holder.itemView.setOnClickListener(v -> startActivity(
                        new Intent(getContext(), EventDetailActivity.class).putExtra("key_model", model)));
            } else {
                footerDelegate.convert(holder, footer, holder.itemView, position);
                holder.getView(R.id.iv_add).setOnClickListener(v -> startActivity(
                        new Intent(getContext(), AddEventActivity.class)));
            }
        }

        @Override
        public int getItemCount() {
            // One more than the events for the add card, so the count is never 0.
            return cards.size() + 1;
        }
    }
}
