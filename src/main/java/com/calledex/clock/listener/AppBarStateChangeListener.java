/*
 * Turns raw app bar offset changes into three states and calls onStateChanged only when the state
 * changes, so subclasses see transitions rather than every scroll step.
 */
package com.calledex.clock.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener{

        public enum State {
            EXPANDED,//展开
            COLLAPSED,//折叠
            IDLE
        }

        /**
         * Starting at IDLE means a first offset at either end reports a change, while a first
         * middle offset does not.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // With a scroll range of 300, offset 0 gives EXPANDED, -300 or beyond gives COLLAPSED,
            // and -150 gives IDLE.
            if (verticalOffset == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
