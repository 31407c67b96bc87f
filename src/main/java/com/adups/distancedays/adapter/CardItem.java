package com.adups.distancedays.adapter;

/**
 * One card of the card grid with the data it shows.
 */
public class CardItem<T> {

    private final T data;

    public CardItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
