package com.adups.distancedays.model;

/**
 * The last card of the grid: the add icon.
 */
public class FooterModel {

    private final int iconResId;

    public FooterModel(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
