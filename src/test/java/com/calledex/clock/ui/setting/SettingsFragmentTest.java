/*
 * Tests the settings tab of the main screen: each row starts its own screen, and the theme dialog
 * stores the pick, shows its name and applies its colors. openSettingsTab opens the main screen on
 * tab 3 and returns the controller rather than the activity. The theme test can then read the
 * activity again through it after the pick.
 */
package com.calledex.clock.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.clock.ui.container.ContainerActivity;
import com.calledex.clock.ui.menu.AboutUsActivity;
import com.calledex.clock.ui.menu.HelpNoteActivity;
import com.calledex.clock.ui.menu.SettingTipActivity;
import com.calledex.clock.ui.menu.SettingsActivity;
import com.calledex.clock.utils.ThemeUtils;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static ActivityController<ContainerActivity> openSettingsTab() {
        return Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContainerActivity.class).putExtra("common_extra_key_selected", 3)).setup();
    }

    @Test
    public void rowsOpenTheirScreens() {
        Activity activity = openSettingsTab().get();
        int[] rows = {R.id.tv_settings, R.id.tv_feedback, R.id.tv_about_us, R.id.tv_helpnot, R.id.tv_setting_tip};
        Class<?>[] screens = {SettingsActivity.class, FeedBackActivity.class, AboutUsActivity.class, HelpNoteActivity.class, SettingTipActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Each click must start exactly one activity, since the next-started queue is read
            // once per row, in order.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void themePickIsStoredShownAndApplied() {
        ActivityController<ContainerActivity> controller = openSettingsTab();
        // Before any pick the row shows the name of the theme at index 0.
        assertEquals("天空蓝", ((TextView) controller.get().findViewById(R.id.tv_theme)).getText().toString());
        controller.get().findViewById(R.id.rl_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.mhrv);
        // The dialog's list is measured and laid out so its rows exist as child views that can be
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, 2000);
        assertEquals("森林绿", ((TextView) rv.getChildAt(1)).getText().toString());
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // The stored theme index equals the clicked position, 1.
        assertEquals(1, ThemeUtils.getThemeIndex());
        Activity recreated = controller.get();
        assertEquals("森林绿", ((TextView) recreated.findViewById(R.id.tv_theme)).getText().toString());
        TypedValue primary = new TypedValue();
        // Resolving colorPrimary through the activity's theme checks that the new theme was
        // applied and not just stored; the expected value is a fixed ARGB color.
        recreated.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(0xFF43A047, primary.data);
    }
}
