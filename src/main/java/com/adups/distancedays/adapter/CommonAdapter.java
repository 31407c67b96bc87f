/*
 * Adapts a list to a RecyclerView, using one row layout for every position. onCreateViewHolder
 * inflates mLayoutId into a ViewHolder, and onBindViewHolder hands the holder and the item at its
 * position to the subclass's convert.
 */
package com.adups.distancedays.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over one item layout and a list; subclasses bind an item in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * The caller's own list, kept by reference. After changing it, the caller must notify the
     * adapter for the rows to follow.
     */
    protected List<T> mData;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    protected abstract void convert(ViewHolder helper, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
