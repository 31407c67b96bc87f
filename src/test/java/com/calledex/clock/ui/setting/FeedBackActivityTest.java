/*
 * Checks the feedback form: a filled form is sent and cleared, and blank content is refused. The
 * counter tracks length up to its limit, and the e-mail field flags bad addresses as they are
 * typed. open starts the page through its launch method, so the page receives the intent that
 * launch builds.
 */
package com.calledex.clock.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private FeedBackActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FeedBackActivity.launch(from);
        return Robolectric.buildActivity(FeedBackActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void filledFormReachesTheServerAndIsCleared() throws Exception {
        FeedBackActivity activity = open();
        EditText email = activity.findViewById(R.id.edit_email);
        EditText content = activity.findViewById(R.id.et_content);
        email.setText("user@example.com");
        content.setText("闹钟很好用");
        activity.findViewById(R.id.btn_submit).performClick();
        // The submission answers off the main thread, so the loop polls for up to ten seconds of
        // real time and runs posted callbacks until the content field is emptied; if time runs
        // out, the toast check below fails.
        long end = System.currentTimeMillis() + 10000;
        while (content.length() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("", email.getText().toString());
        assertEquals("", content.getText().toString());
    }

    @Test
    public void emptyContentIsRefusedAndTheCountKeepsTheLimit() {
        FeedBackActivity activity = open();
        EditText content = activity.findViewById(R.id.et_content);
        content.setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // Refused content stays in the field, and three spaces still count as three characters.
        assertEquals("   ", content.getText().toString());
        assertEquals("3/200", ((TextView) activity.findViewById(R.id.text_count)).getText().toString());

        content.setText(new String(new char[250]).replace('\0', 'a'));
        // The field keeps at most 200 characters, so the 250-character string is cut to 200 and
        // the counter reads 200/200.
        assertEquals(200, content.length());
        assertEquals("200/200", ((TextView) activity.findViewById(R.id.text_count)).getText().toString());

        EditText email = activity.findViewById(R.id.edit_email);
        email.setText("not-an-email");
        // The error is set while typing, with no submit click, and it is cleared again once the
        // text passes the check.
        assertEquals("邮箱格式不正确", String.valueOf(email.getError()));
        email.setText("a@b.cn");
        assertEquals(null, email.getError());
    }
}
