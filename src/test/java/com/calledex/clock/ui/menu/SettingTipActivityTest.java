/*
 * Checks which device-specific setup sections the setting-tip page shows for a given manufacturer,
 * and where its buttons lead. Each test sets the manufacturer through ShadowBuild before opening
 * the page through AboutUsActivityTest.open, so the page sees that value when it is created.
 */
package com.calledex.clock.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTipActivityTest {

    private static int visibility(SettingTipActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void makerSectionShowsWhenItsPageResolvesAndItsButtonOpensIt() {
        ShadowBuild.setManufacturer("Xiaomi");
        ComponentName page = new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity");
        // Registering the maker's settings component makes it resolvable through the package
        // manager, and the white-list section below is expected to show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(page);
        SettingTipActivity activity = AboutUsActivityTest.open(SettingTipActivity.class, SettingTipActivity::launch);

        assertEquals(View.VISIBLE, visibility(activity, R.id.system_white));
        assertTrue(((TextView) activity.findViewById(R.id.mustSetting_whiteList)).getText().toString().contains("神隐模式"));
        // For this maker the auto-start section stays hidden while the white-list and
        // locked-screen sections show.
        assertEquals(View.GONE, visibility(activity, R.id.auto_start));
        assertEquals(View.VISIBLE, visibility(activity, R.id.screen_locked));

        activity.findViewById(R.id.btn_whiteList).performClick();
        // The button must start exactly the registered component and show a toast telling the user
        // what to pick there.
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals("请点击 灵鹊鸟闹钟，选择 无限制 和 允许定位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherMakerGetsOnlyTheGeneralSections() {
        // With a manufacturer that gets no special handling, only the battery-optimization section
        // is left among those checked.
        ShadowBuild.setManufacturer("Google");
        SettingTipActivity activity = AboutUsActivityTest.open(SettingTipActivity.class, SettingTipActivity::launch);
        assertEquals(View.GONE, visibility(activity, R.id.auto_start));
        assertEquals(View.GONE, visibility(activity, R.id.system_white));
        assertEquals(View.GONE, visibility(activity, R.id.screen_locked));
        assertEquals(View.VISIBLE, visibility(activity, R.id.battery_optimiza));

        activity.findViewById(R.id.btn_closeDoze).performClick();
        Intent doze = shadowOf(activity).getNextStartedActivity();
        // The doze button asks the system to exempt the app, naming it by a package: data URI
        // built from its own package name.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", doze.getAction());
        assertEquals("package:" + activity.getPackageName(), doze.getDataString());
        activity.findViewById(R.id.btn_third_soft).performClick();
        assertEquals(HelpNoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back must finish the page and set an exit transition, and the test pins that exit
        // animation by its resource id.
        assertEquals(2130772007, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
