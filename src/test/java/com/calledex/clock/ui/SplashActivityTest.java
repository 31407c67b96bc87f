/*
 * Checks the start path. SplashActivity sends the launcher intent to PrivacyPolicyActivity while
 * the first-use flag is set and to ContainerActivity once it is cleared. The policy text carries
 * two links, and each opens WebViewActivity titled with the linked words. Agreeing opens the main
 * screen and finishes the policy screen.
 */
package com.calledex.clock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calledex.clock.ui.container.ContainerActivity;
import com.calledex.clock.ui.menu.PrivacyPolicyActivity;
import com.calledex.clock.utils.AppPrefs;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String nextScreen(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensPrivacyPolicyOnFirstUseAndMainScreenAfter() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A fresh Robolectric application has no stored flag, so isFirstUse reads its default true
        // and the policy screen comes next.
        assertEquals(PrivacyPolicyActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // With the flag stored as false, a second splash built from the same launch intent skips
        // the policy.
        AppPrefs.clearFirstUse();
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(ContainerActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void privacyPolicyLinksOpenTheirPagesAndAgreeingOpensMainScreen() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView content = policy.findViewById(R.id.tv_privacy_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent web = shadowOf(policy).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            Spanned text = (Spanned) content.getText();
            // Each link span covers one character more at each end than the title it passes, so
            // the title is compared with the span's text minus its first and last characters.
            String linked = text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString();
            assertEquals(linked, web.getStringExtra("common_extra_key_web_title"));
        }
        policy.findViewById(R.id.btn_agree).performClick();
        assertEquals(ContainerActivity.class.getName(), nextScreen(policy));
        assertTrue(policy.isFinishing());
    }
}
