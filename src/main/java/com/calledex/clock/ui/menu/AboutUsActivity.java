/*
 * Builds one spannable text. It starts with the about text carrying the app version, then adds the
 * agreement link, a joining word and the privacy link. appendLink wraps each link label in corner
 * brackets and covers the bracketed run with its span. The text view then gets a movement method
 * so taps reach the spans.
 */
package com.calledex.clock.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.utils.DateUtils;
import com.lingque.nearmeclock.R;

/**
 * About us: the app's name, version and the two links, user agreement and privacy policy, that
 * open WebViewActivity through AboutUsAgreementSpan and AboutUsPrivacyPolicySpan.
 */
public class AboutUsActivity extends BaseAppCompatActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.about_us_title);
        backView.setVisibility(View.VISIBLE);
        // about_us_text takes the version string from DateUtils.getAppVersion as its format
        // argument.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.about_us_text, DateUtils.getAppVersion(this)));
        appendLink(text, getString(R.string.privacy_policy_tip_user_agreement), new AboutUsAgreementSpan(this));
        text.append(getString(R.string.about_us_and));
        appendLink(text, getString(R.string.privacy_policy), new AboutUsPrivacyPolicySpan(this));
        TextView textView = findViewById(R.id.tv_page_text);
        textView.setText(text);
        // Without LinkMovementMethod, taps on the text don't reach the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span covers the label and both brackets. Appending "《Privacy》" at length 20 sets it on
     * 20 to 29. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the joining word, out
     * of the span.
     */
    private static void appendLink(SpannableStringBuilder text, String label, Object span) {
        int start = text.length();
        text.append("《").append(label).append("》");
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
