/*
 * Builds the consent screen's text once, in initData: the policy text becomes a SpannableString,
 * the bracketed policy and user-agreement names in it get click spans, and LinkMovementMethod
 * sends taps to those spans. The agree button opens ContainerActivity and finishes this screen.
 */
package com.calledex.clock.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.ui.container.ContainerActivity;
import com.lingque.nearmeclock.R;

/**
 * The privacy policy shown on first use, with links to the policy and the user agreement; agreeing
 * opens the main screen.
 */
public class PrivacyPolicyActivity extends BaseAppCompatActivity {

    /**
     * Takes no extras, since initData reads everything it shows from resources.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.privacy_policy);
        String text = getString(R.string.privacy_policy_text);
        SpannableString spannable = new SpannableString(text);
        link(spannable, text, getString(R.string.privacy_policy), new PrivacyPolicySpan(this));
        link(spannable, text, getString(R.string.privacy_policy_tip_user_agreement), new PrivacyPolicyAgreementSpan(this));
        TextView content = findViewById(R.id.tv_privacy_content);
        content.setText(spannable);
        // Without this movement method the spans are drawn, but taps never reach them.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            ContainerActivity.start(this);
            // Finishing means back from the main screen does not return here.
            finish();
        });
    }

    /**
     * Spans the name together with its surrounding 《》 brackets, hence the +2: a 4-character name
     * whose 《 is at index 10 gets the span 10 to 16. Only the first occurrence in the text is
     * linked.
     */
    private static void link(SpannableString spannable, String text, String name, Object span) {
        int start = text.indexOf("《" + name + "》");
        spannable.setSpan(span, start, start + name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
