/*
 * Runs after the rows are drawn. onDrawOver walks back from the topmost visible row to the nearest
 * header row, binds a private holder of that row's type and paints it at the top padding.
 * registerPinnedHeader fills creators, which isPinned consults by view type. The cached holder and
 * headerPosition spare re-creating and re-binding the header on every frame.
 */
package com.calledex.clock.ui.weather;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the rows, pushed up by the next
 * header as it arrives. Headers are the rows whose view type is registered and whose creator
 * agrees.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by view type; registering a type again replaces its creator.
     */
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();
    private RecyclerView.ViewHolder header;
    /**
     * The adapter position header was last bound to; NO_POSITION forces the next draw to bind.
     */
    private int headerPosition = RecyclerView.NO_POSITION;

    public void registerPinnedHeader(int type, PinnedHeaderCreator creator) {
        creators.put(type, creator);
    }

    private boolean isPinned(RecyclerView parent, int position) {
        // The adapter is non-null here, because onDrawOver checks it before any call.
        PinnedHeaderCreator creator = creators.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        // With headers at positions 0 and 5 and row 8 topmost, the walk stops at 5. A position of
        // -1 skips the loop and draws nothing.
        while (position >= 0 && !isPinned(parent, position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        int type = adapter.getItemViewType(position);
        // A new holder is made only when the view type changes; resetting headerPosition makes
        // sure it gets bound below.
        if (header == null || header.getItemViewType() != type) {
            header = adapter.createViewHolder(parent, type);
            headerPosition = RecyclerView.NO_POSITION;
        }
        View view = header.itemView;
        if (headerPosition != position) {
            headerPosition = position;
            adapter.bindViewHolder(header, position);
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Exact inner width and unspecified height, so the header takes its own height before
            // layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        int offset = 0;
        // Finds the next header below the pinned one. Once its top is closer than the header's
        // height, the pinned header moves up by the overlap: a 48px header with the next top at 30
        // gives an offset of -18.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && isPinned(parent, childPosition)) {
                offset = Math.min(0, child.getTop() - view.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        view.draw(c);
        c.restore();
    }

    /**
     * Decides whether the header row at an adapter position pins at the top.
     */
    public interface PinnedHeaderCreator {
        /**
         * Called for candidate rows on every draw; true makes the row pinnable.
         */
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
