/*
 * Opens the about page and the help page the way the settings menu starts them, then checks the
 * about text's two links and the help page's title and body. open is shared with
 * SettingTipActivityTest. It lets a throwaway activity call the page's launch method and checks
 * which class the started intent targets. It then builds that page from the same intent, so any
 * extras set by launch arrive.
 */
package com.calledex.clock.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calledex.clock.ui.WebViewActivity;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /** Starts a page through its launch(activity), as the settings menu does. */
    static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> launch) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void bothLinksOpenTheirWebPage() {
        AboutUsActivity activity = open(AboutUsActivity.class, AboutUsActivity::launch);
        TextView text = activity.findViewById(R.id.tv_page_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The about text must carry exactly two clickable spans, and the test expects them in the
        // same order as the titles below.
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            // Each span must cover its title inside the 《 》 brackets, and clicking it must start
            // the web page with the bare title as its web-title extra.
            assertEquals("《" + titles[i] + "》", spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("common_extra_key_web_title"));
        }
    }

    @Test
    public void helpShowsTheHelpText() {
        HelpNoteActivity activity = open(HelpNoteActivity.class, HelpNoteActivity::launch);
        assertEquals("使用帮助", ((TextView) activity.findViewById(R.id.base_tv_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_page_text)).getText().toString().contains("设置提示"));
    }
}
