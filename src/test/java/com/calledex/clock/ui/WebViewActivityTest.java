/*
 * Checks that WebViewActivity loads a bundled asset page picked by the title extra, not the URL
 * extra it is also given. It also checks that the title shows in the title bar, that a Meizu
 * device gets its own privacy page and that the back view finishes the screen.
 */
package com.calledex.clock.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("common_extra_key_web_title", title);
        intent.putExtra("common_extra_key_web_url", "https://privacy.example/pp.html");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void titlePicksTheBundledPageAndShowsInTheTitleBar() {
        WebViewActivity activity = open("隐私政策");
        // The last loaded URL is the asset, so the given https URL is not what ends up shown.
        assertEquals("file:////android_asset/ys.html", shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.base_tv_title)).getText().toString());

        WebViewActivity agreement = open("用户协议");
        assertEquals("file:////android_asset/xy.html", shadowOf(agreement.mWebView).getLastLoadedUrl());
    }

    @Test
    public void meizuGetsItsOwnPrivacyPage() {
        // Only the manufacturer string changes here, and the same privacy title then loads a
        // different asset.
        ShadowBuild.setManufacturer("Meizu");
        WebViewActivity activity = open("隐私政策");
        assertEquals("file:////android_asset/ysmz.html", shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void backViewClosesTheScreen() {
        WebViewActivity activity = open("用户协议");
        activity.findViewById(R.id.base_iv_back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
