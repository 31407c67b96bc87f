/*
 * Clears the helper's animator when a slide animation ends or is cancelled, which lets settle and
 * touch handling run again. On a normal end it also drops slidingView if the item came to rest
 * closed.
 */
package com.calledex.clock.listener;

import android.animation.Animator;

class SlideAnimatorListener implements Animator.AnimatorListener{
   final ItemSlideHelper helper;

    SlideAnimatorListener(ItemSlideHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.animator = null;

        if (helper.isClosed()) {
            helper.slidingView = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        helper.animator = null;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
