package com.adups.distancedays.adapter;

import android.view.View;

/**
 * Lays out and binds one kind of card.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    void convert(ViewHolder holder, CardItem<T> item, View view, int position);
}
