/*
 * Colours a clickable stretch of PrivacyPolicyActivity text with the accent colour. On tap it
 * opens a fixed web page in WebViewActivity, titled with the privacy_policy string.
 */
package com.calledex.clock.ui.menu;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lingque.nearmeclock.R;
import com.calledex.clock.ui.WebViewActivity;

class PrivacyPolicySpan extends ClickableSpan {
    final PrivacyPolicyActivity activity;

    PrivacyPolicySpan(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super keeps the default link styling, and only the colour is overridden
        // afterwards.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity, activity.getResources().getString(R.string.privacy_policy), "https://privacy.example/pp.html");
    }
}
