package com.calledex.clock.ui.widget;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A main-screen tab that refreshes itself, pauses when left and acts on the main screen's button.
 */
public interface FragmentRefreshListener {

    void onRefreshRequested();

    void pause();

    void onFabClicked(FloatingActionButton fab);
}
