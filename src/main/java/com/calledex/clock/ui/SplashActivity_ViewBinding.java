/*
 * Binding helper for the splash screen. The constructor looks up the root layout and the ad
 * container in the source view, and fails if either is missing or has the wrong type. unbind sets
 * both fields back to null.
 */
package com.calledex.clock.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingque.nearmeclock.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.rootLayout =  Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Unbind works once: the target is dropped on the first call, so a repeat call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.splashContainer = null;
    }
}
