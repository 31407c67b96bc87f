/*
 * Colours a clickable stretch of PrivacyPolicyActivity text with the accent colour. On tap it
 * opens a fixed web page in WebViewActivity, titled with the user-agreement string.
 */
package com.calledex.clock.ui.menu;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lingque.nearmeclock.R;
import com.calledex.clock.ui.WebViewActivity;

class PrivacyPolicyAgreementSpan extends ClickableSpan {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyAgreementSpan(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super keeps the default link drawing, and only the text colour is replaced
        // afterwards.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity, activity.getResources().getString(R.string.privacy_policy_tip_user_agreement), "https://privacy.example/pp.html");
    }
}
