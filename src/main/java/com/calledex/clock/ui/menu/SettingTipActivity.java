/*
 * Builds a settings-guide screen whose sections depend on the device manufacturer: auto-start,
 * background whitelist, battery-optimization exemption, lock-screen display and a third-party help
 * link. The manufacturer string from Build.MANUFACTURER picks a branch, and a family of helper
 * methods both makes a section visible and builds the shared settingIntent that points at a system
 * or vendor settings activity. setupViews keeps a section visible only when resolveActivity finds
 * that activity, and then fills in its tip text. onClick rebuilds settingIntent on each tap,
 * starts it inside try blocks and shows a toast with instructions. Static helpers read a system
 * property through getprop and choose a permissions screen by the number it holds.
 */
package com.calledex.clock.ui.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SettingTipActivity extends BaseAppCompatActivity {

    @BindView(R.id.textView)
    TextView textView;
    /**
     * Auto-start section. setupViews hides it first; the auto-start helpers set it visible again,
     * and a failed resolveActivity hides it once more.
     */
    @BindView(R.id.auto_start)
    RelativeLayout autoStartLayout;
    @BindView(R.id.btn_selfStart)
    Button btnSelfStart;
    /**
     * Background-whitelist section. It follows the same hide, show and re-hide pattern as
     * autoStartLayout, driven by the battery and power helpers.
     */
    @BindView(R.id.system_white)
    RelativeLayout systemWhiteLayout;
    @BindView(R.id.notify_use)
    RelativeLayout notifyUseLayout;
    @BindView(R.id.third_soft)
    RelativeLayout thirdSoft;
    @BindView(R.id.btn_whiteList_explain)
    TextView btnWhiteListExplain;
    @BindView(R.id.btn_selfStart_explain)
    TextView btnSelfStartExplain;
    @BindView(R.id.btn_notification_explain)
    TextView btnNotificationExplain;
    @BindView(R.id.btn_third_soft_explain)
    TextView btnThirdSoftExplain;
    @BindView(R.id.btn_whiteList)
    Button btnWhiteList;
    @BindView(R.id.btn_notification)
    Button btnNotification;
    @BindView(R.id.btn_third_soft)
    Button btnThirdSoft;

    /**
     * Tip inside the auto-start section. setupViews replaces its layout text only when the chosen
     * settings activity resolves; otherwise the layout's default text stays.
     */
    @BindView(R.id.mustSetting_selfStart)
    TextView selfStartTip;

    /**
     * Tip inside the whitelist section. It is rewritten by the same resolve-then-set-text pattern
     * as selfStartTip.
     */
    @BindView(R.id.mustSetting_whiteList)
    TextView whiteListTip;
    /**
     * Battery-optimization section. It is shown only on API 23 or later and only when the
     * manufacturer does not match the one string excluded in setupViews.
     */
    @BindView(R.id.battery_optimiza)
    RelativeLayout batteryOptimizaLayout;
    /**
     * Lock-screen section. It starts hidden and is shown only for the manufacturer strings checked
     * at the end of setupViews.
     */
    @BindView(R.id.screen_locked)
    RelativeLayout screenLockedLayout;
    /**
     * Explanation text for the battery section. Its wording depends on which path onClick takes
     * for btn_closeDoze.
     */
    @BindView(R.id.btn_closeDoze_explain)
    TextView closeDozeExplain;
    @BindView(R.id.btn_closeDoze)
    Button btnCloseDoze;
    @BindView(R.id.btn_lock_screen_explain)
    TextView lockScreenExplain;
    @BindView(R.id.btn_lock_screen)
    Button btnLockScreen;
    /**
     * Holds Build.MANUFACTURER. It stays null until initToolbar assigns it, so any comparison that
     * runs before then would throw NullPointerException.
     */
    private String manufacturer;
    /**
     * Scratch intent shared by setupViews, onClick and every show or setup helper. Each helper
     * replaces it outright, so its value is whatever the last helper or branch built, and callers
     * resolve or start it right after building it.
     */
    Intent settingIntent;

    /**
     * Starts this screen from another activity with a plain explicit intent and no extras. Because
     * the caller is an activity, no NEW_TASK flag is needed.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingTipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The view ids bound above have to exist in this layout.
        return R.layout.activity_settings_tip;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all logic lives in this activity.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initToolbar also reads the manufacturer and builds every section, so the whole screen
        // setup starts from here.
        initToolbar();
    }

    private void initToolbar() {

        // The back arrow only finishes the activity. Unlike onBackPressed, it applies no
        // transition override.
        backView = this.findViewById(R.id.base_iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRight.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.setting_tip));
        // manufacturer has to be set before setupViews runs, because every branch in setupViews
        // and onClick compares it.
        manufacturer = getManufacturer();
        setupViews();
    }

    /**
     * Chooses a permissions screen from the number returned by getMiuiVersionCode. 5 opens the
     * standard app-details page, 6 and 7 open AppPermissionsEditorActivity (7 also logs when
     * nothing resolves), and 8 or any other value opens PermissionsEditorActivity. Each target is
     * started only when isIntentAvailable finds an activity, so an unresolved screen does nothing
     * visible.
     */
    public static void openMiuiSettings(Context context) {
        int versionCode = getMiuiVersionCode();
        if (versionCode == 5) {
            openAppDetailSettings(context);

        } else if (versionCode == 6) {
            openMiuiAppPermissions(context);

        } else if (versionCode == 7) {
            openMiuiAppPermissionsWithLog(context);

        } else if (versionCode == 8) {
            openMiuiPermissionsEditor(context);

        } else {
            // Any other code lands here, including -1 when the property is missing or unparsable.
            // It is logged and then handled the same way as 8.
            StringBuilder sb = new StringBuilder();
            sb.append("this is a special MIUI rom version, its version code ");
            sb.append(versionCode);
            Log.e("TAG", sb.toString());
            openMiuiPermissionsEditor(context);
        }


    }

    @SuppressLint({"WrongConstant"})
    private static boolean isIntentAvailable(Intent intent, Context context) {
        if (intent == null) {
            return false;
        }
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES).size() > 0;
    }

    // Reads a system property through the getprop command
    public static String getSystemProperty(String propName) {
        Process process;
        String line = null;
        BufferedReader input = null;
        try {
            // Runtime.exec splits the command string on whitespace, so propName reaches getprop as
            // a single argument only if it contains no spaces.
            process = Runtime.getRuntime().exec("getprop " + propName);
            // A 1024-character buffer is more than enough for the single line that is read.
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException e) {
            // The reader may still be null here when exec itself failed, so it is closed only if
            // it was created.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        } catch (Throwable th) {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw th;
        }
        try {
            input.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return line;
    }

    /**
     * Drops the first character of the property and parses the rest as an int, so a value such as
     * "V8" yields 8 and "V10" yields 10. A missing property returns -1. A value that is too short,
     * or not numeric after its first character, throws inside the try; that is logged with its
     * stack trace and also returns -1.
     */
    public static int getMiuiVersionCode() {
        String propName = getSystemProperty("ro.miui.ui.version.name");
        if (propName != null) {
            try {
                return Integer.parseInt(propName.substring(1));
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("get miui version code error, version : ");
                sb.append(propName);
                Log.e("TAG", sb.toString());
                Log.e("TAG", Log.getStackTraceString(e));
                return -1;
            }
        }
        return -1;
    }

    /**
     * Opens the system app-details page for this package, addressed by a package: URI built from
     * the context's package name. NEW_TASK lets a non-activity context start it, and nothing
     * happens when no activity resolves.
     */
    public static void openAppDetailSettings(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentAvailable(intent, context)) {
            context.startActivity(intent);
        }
    }

    /**
     * Like every show helper, this makes its section visible and replaces settingIntent with an
     * explicit NEW_TASK intent. It starts nothing itself, so the caller must resolve and start
     * settingIntent afterwards.
     */
    private void setupSmartisanBattery() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // unflattenFromString takes "package/class"; a class that starts with '.' gets the package
        // prefixed, so this names a class inside the settings package.
        ComponentName componentName = ComponentName.unflattenFromString("com.android.settings/.fuelgauge.appBatteryUseOptimization.AppBatteryUseOptimizationActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Sends the editor action to AppPermissionsEditorActivity, with this app's package as
     * extra_pkgname. When no activity resolves it is skipped without logging.
     */
    public static void openMiuiAppPermissions(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentAvailable(intent, context)) {
            context.startActivity(intent);
        }
    }

    /**
     * Prepares the whitelist intent for an explicit component and shows systemWhiteLayout. The
     * caller decides through resolveActivity whether the section stays visible.
     */
    private void showZteBatterySettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Builds the same intent as openMiuiAppPermissions. The only difference is that it logs an
     * error when no activity resolves.
     */
    public static void openMiuiAppPermissionsWithLog(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentAvailable(intent, context)) {
            context.startActivity(intent);
            return;
        }
        Log.e("TAG", "Intent is not available!");
    }

    /**
     * Whitelist helper for an explicit component whose class name uses '$', meaning a nested class
     * inside the settings package.
     */
    private void showLenovoHighPowerSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Targets PermissionsEditorActivity rather than AppPermissionsEditorActivity. openMiuiSettings
     * uses it for code 8 and for every unknown version code.
     */
    public static void openMiuiPermissionsEditor(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentAvailable(intent, context)) {
            context.startActivity(intent);
            return;
        }
        Log.e("TAG", "Intent is not available!");
    }

    /**
     * Whitelist helper for an explicit component. No toast accompanies it in onClick.
     */
    private void showLetvBackgroundSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Whitelist helper. When this component does not resolve, the callers repoint the same intent
     * at an ExcessivePowerManagerActivity in a second package.
     */
    private void showVivoPowerSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Whitelist helper that uses the flattened "package/class" form with a full class name.
     */
    private void showOppoPowerSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Whitelist helper. When it does not resolve, the callers fall back to AppPowerManagerActivity
     * in the same package.
     */
    private void showMeizuPowerSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Whitelist helper pointing at a ProtectActivity component.
     */
    private void showHuaweiProtectSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Whitelist helper pointing at a hidden-apps management activity.
     */
    private void showMiuiPowerSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Whitelist helper. In onClick its branch returns only when the intent resolves.
     */
    private void showQikuPowerSettings() {
        this.systemWhiteLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.qiku.powerengine/.savepower.activity.MemoryDozeSettingActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Auto-start helper. onClick also reuses it for the lock-screen button, so that tap makes
     * autoStartLayout visible as well.
     */
    private void showSmartisanAutoStart() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.smartisanos.security/.PermissionsActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Auto-start helper. Despite its name, it is used for the manufacturer string tested last in
     * both setupViews and onClick.
     */
    private void showYulongAutoRun() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.yulong.android.coolsafe/.ui.activity.autorun.AutoRunListActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Auto-start helper pointing at a MainActivity, so the user still has to find the right page
     * inside it.
     */
    private void showGioneeAutoStart() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Auto-start helper for an explicit AppAutoRunManager component.
     */
    private void showZteAutoRun() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Auto-start helper for a background-management activity. Its setupViews tip lists three
     * switches to turn on.
     */
    private void showLenovoBackgroundSettings() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Auto-start helper whose class name is written in full, in lower case, as the code gives it.
     */
    private void showYulongSecuritySettings() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Uses an implicit action instead of a component, so the caller's resolveActivity decides
     * whether any installed activity handles it.
     */
    private void showLetvAutoBoot() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.settingIntent.setAction("com.letv.android.permissionautoboot");
    }

    /**
     * Auto-start helper for a startup-app list, written in the "package/.class" short form.
     */
    private void showOppoAutoStart() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Unlike every other auto-start helper, this one sets autoStartLayout to GONE. In setupViews
     * the section therefore stays hidden for this manufacturer, and only its tip text may change.
     */
    private void showMeizuSecurityHome() {
        this.autoStartLayout.setVisibility(View.GONE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.meizu.safe/.security.HomeActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * First of two auto-start candidates for one manufacturer. setupViews falls back to
     * showSamsungSmartManager when this does not resolve.
     */
    private void showSamsungMemoryManager() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = ComponentName.unflattenFromString("com.samsung.memorymanager/.FragmentTabsActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Second auto-start candidate. It replaces whatever settingIntent showSamsungMemoryManager
     * built.
     */
    private void showSamsungSmartManager() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity");
        this.settingIntent.setComponent(componentName);
    }

    /**
     * Implicit action with CATEGORY_DEFAULT and no component, so resolution depends on which
     * installed activity declares that action.
     */
    private void showHuaweiBootManager() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
        this.settingIntent.addCategory("android.intent.category.DEFAULT");
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Implicit auto-start action with no component. Both setupViews and onClick resolve it before
     * using it.
     */
    private void showMiuiAutoStart() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.setAction("miui.intent.action.OP_AUTO_START");
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Auto-start helper. setupViews has no branch that calls it and makes autoStartLayout visible
     * through a separate check.
     */
    private void showMeituAutoStart() {
        this.autoStartLayout.setVisibility(View.VISIBLE);
        this.settingIntent = new Intent();
        this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.meitu.mobile.security.autorun", "com.meitu.mobile.security.autorun.AutorunActivity");
        this.settingIntent.setComponent(componentName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // overridePendingTransition has to be called right after finish to replace the exit
        // animation.
        overridePendingTransition(R.anim.common_activity_start_slide_out, 2130772007);
    }

    /**
     * Returns Build.MANUFACTURER unchanged. Most checks use equalsIgnoreCase, but the first
     * lock-screen chain in setupViews compares case-sensitively.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Handles the five buttons that setupViews registers. Each manufacturer branch rebuilds
     * settingIntent, checks resolveActivity and starts it inside try, so a missing or refused
     * activity only prints a stack trace. Most branches return right away, which skips the
     * analytics event at the end of their case. Only unmatched manufacturers, and the few branches
     * without a return, reach MobclickAgent.onEvent.
     */
    @Override
    public void onClick(View v) {
        //判断用户选择了什么内容
        switch (v.getId()) {
            case R.id.btn_lock_screen: {
                if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                    // openMiuiSettings picks the permissions screen from the system version
                    // number. The long toast names the switch the user should allow.
                    openMiuiSettings(this);
                    Toast.makeText(this, "请设置[锁屏显示和后台弹出界面]为允许", Toast.LENGTH_LONG).show();
                    return;
                } else if (manufacturer.equalsIgnoreCase("Meizu")) {
                    // Implicit action with the DEFAULT category and a fixed packageName extra
                    // string. The toast is shown before startActivity, so it appears even when
                    // starting throws.
                    settingIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                    settingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    settingIntent.putExtra("packageName", "com.doudoubird.alarmcolck");
                    try {
                        Toast.makeText(this, "请设置[锁屏下显示界面]为允许", Toast.LENGTH_LONG).show();
                        startActivity(settingIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("smartisan")) {
                    // Reuses showSmartisanAutoStart, so this tap also makes autoStartLayout
                    // visible. Nothing happens when the screen does not resolve.
                    showSmartisanAutoStart();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请设置[覆盖锁屏显示]为打开", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    // This branch has no return. After openNotificationSettings it reaches the
                    // next check, which does not match, and then records set_lockedshow.
                    openNotificationSettings();
                }
                if (manufacturer.equalsIgnoreCase("vivo")) {
                    // Tries up to three components in order and keeps the first that resolves:
                    // PurviewTabActivity, then BgStartUpManager in the same package, then
                    // PurviewTabActivity in a second package. If none resolves, nothing is started
                    // and the branch returns.
                    this.settingIntent = new Intent();
                    this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity"));
                    if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                        this.settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                        if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                            this.settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
                            if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                            } else {
                                try {
                                    startActivity(this.settingIntent);
                                    Toast.makeText(this, "请先点击 权限，在点击 锁屏显示", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                startActivity(this.settingIntent);
                                // The toast differs by target: the BgStartUpManager path tells the
                                // user to flip the app's switch, while the PurviewTabActivity
                                // paths say to open permissions first.
                                Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            startActivity(this.settingIntent);
                            Toast.makeText(this, "请先点击 权限，在点击 锁屏显示", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If starting the first component throws, the fallback is the launch
                            // intent of the package that owns it, started inside its own try.
                            Intent appDetail = this.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                            appDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(appDetail);
                                Toast.makeText(this, "请先点击 权限，在点击 锁屏显示", Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                    return;
                }
                // Reached only by the branch without a return and by manufacturers that match
                // nothing above.
                MobclickAgent.onEvent(getContext(), "set_lockedshow");
            }
            break;
            case R.id.btn_third_soft:
                // Opens the help screen and records set_third_safty on every tap, whatever the
                // manufacturer.
                HelpNoteActivity.launch(this);
                MobclickAgent.onEvent(getContext(), "set_third_safty");
                break;
            case R.id.btn_selfStart: {
                if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                    // showMiuiAutoStart builds an implicit action intent. It is started only when
                    // an activity resolves, followed by a toast naming the switch.
                    showMiuiAutoStart();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("Meitu")) {
                    showMeituAutoStart();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                    // Implicit boot-manager action. The same toast text is used as for the other
                    // single-target branches.
                    showHuaweiBootManager();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("samsung")) {
                    showSamsungMemoryManager();
                    // The result of this first lookup is not used. showSamsungSmartManager then
                    // replaces settingIntent, so only the second component is checked and started.
                    // The branch has no return and goes on to record set_autostart.
                    getPackageManager().resolveActivity(settingIntent, 0);
                    showSamsungSmartManager();
                    if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
                        startActivity(settingIntent);
                    }
                } else if (manufacturer.equalsIgnoreCase("Meizu")) {
                    showMeizuSecurityHome();
                    // When the security home screen does not resolve, the same intent is repointed
                    // at PermissionMainActivity, and the toast tells the user to open the
                    // auto-start entry and pick the app.
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请点击 自启动管理，选择 灵鹊鸟闹钟", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // The same PermissionMainActivity fallback is tried when the home
                            // screen resolved but starting it threw.
                            settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
                            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            } else {
                                try {
                                    startActivity(settingIntent);
                                    Toast.makeText(this, "请点击 自启动管理，选择 灵鹊鸟闹钟", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("OPPO")) {
                    showOppoAutoStart();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    // Same three-step component search as the lock-screen branch, with auto-start
                    // wording in the toasts.
                    this.settingIntent = new Intent();
                    this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity"));
                    if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                        this.settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                        if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                            this.settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
                            if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                            } else {
                                try {
                                    startActivity(this.settingIntent);
                                    Toast.makeText(this, "请先点击 权限，在点击 自启动", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                startActivity(this.settingIntent);
                                Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            startActivity(this.settingIntent);
                            Toast.makeText(this, "请先点击 权限，在点击 自启动", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent appDetail = this.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                            appDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(appDetail);
                                // This fallback toast points the user through the package's own
                                // menu to its auto-start manager.
                                Toast.makeText(this, "请点击 软件管理-自启动管理", Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("Letv")) {
                    // An implicit action with no toast; the branch starts the intent only if
                    // something resolves.
                    showLetvAutoBoot();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("YuLong")) {
                    // Like the next branches, this one has no toast, so the user sees only the
                    // opened screen.
                    showYulongSecuritySettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
                    showLenovoBackgroundSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("ZTE")) {
                    showZteAutoRun();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("GIONEE")) {
                    showGioneeAutoStart();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("smartisan")) {
                    showSmartisanAutoStart();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 自启动权限管理，选择 灵鹊鸟闹钟", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("360")) {
                    // Reuses showYulongAutoRun. The return sits inside the resolved path, so when
                    // nothing resolves control reaches the set_autostart event.
                    showYulongAutoRun();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请选择 灵鹊鸟闹钟，打开 相应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                // Reached by unmatched manufacturers, by the branch that calls
                // showSamsungSmartManager, and by the last branch when its intent did not resolve.
                MobclickAgent.onEvent(getContext(), "set_autostart");
            }
            break;
            case R.id.btn_whiteList: {
                if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                    // Opens the hidden-apps list. The toast lists the two options the user should
                    // choose for this app.
                    showMiuiPowerSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请点击 灵鹊鸟闹钟，选择 无限制 和 允许定位", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                    showHuaweiProtectSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("Meizu")) {
                    showMeizuPowerSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        // Fallback component in the same package when SmartBGActivity does not
                        // resolve. Both paths show the same toast.
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.powerui.AppPowerManagerActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请点击 灵鹊鸟闹钟，选择 允许后台运行", Toast.LENGTH_LONG).show();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请点击 灵鹊鸟闹钟，选择 允许后台运行", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The same AppPowerManagerActivity fallback is tried when the first
                            // screen resolved but starting it threw.
                            settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.powerui.AppPowerManagerActivity"));
                            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            } else {
                                try {
                                    startActivity(settingIntent);
                                    Toast.makeText(this, "请点击 灵鹊鸟闹钟，选择 允许后台运行", Toast.LENGTH_LONG).show();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("OPPO")) {
                    showOppoPowerSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        } else {
                            try {
                                startActivity(settingIntent);
                                // The toast on this fallback path names a different menu entry
                                // from the one shown when the first lookup succeeds.
                                Toast.makeText(this, "请选择 耗电保护-灵鹊鸟闹钟，关闭两个开关", Toast.LENGTH_LONG).show();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请点击 其他，选择 灵鹊鸟闹钟，关闭两个开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                            } else {
                                try {
                                    startActivity(settingIntent);
                                    Toast.makeText(this, "请选择 耗电保护-灵鹊鸟闹钟，关闭两个开关", Toast.LENGTH_LONG).show();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }
                    return;

                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    showVivoPowerSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        // Fallback to an ExcessivePowerManagerActivity in a second package. Unlike
                        // the other branches, a throw from the first startActivity is not retried
                        // here.
                        settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.abeui/.highpower.ExcessivePowerManagerActivity"));
                        if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                        } else {
                            try {
                                startActivity(settingIntent);
                                Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请打开 灵鹊鸟闹钟 对应的开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("Letv")) {
                    showLetvBackgroundSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
                    showLenovoHighPowerSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("ZTE")) {
                    showZteBatterySettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("smartisan")) {
                    // setupSmartisanBattery targets an activity inside the settings package. The
                    // toast asks the user to turn off power optimization for the app.
                    setupSmartisanBattery();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请关闭 灵鹊鸟闹钟 的耗电优化开关", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } else if (manufacturer.equalsIgnoreCase("360")) {
                    // The return sits inside the resolved path, so an unresolved intent falls
                    // through to set_syswhite.
                    showQikuPowerSettings();
                    if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    } else {
                        try {
                            startActivity(settingIntent);
                            Toast.makeText(this, "请勾选 灵鹊鸟闹钟 的 锁屏运行", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                // Recorded for unmatched manufacturers and for the last branch when its intent did
                // not resolve.
                MobclickAgent.onEvent(getContext(), "set_syswhite");
            }
            break;
            case R.id.btn_closeDoze:
                // Battery-optimization exemption exists only from API 23, so on older versions
                // this tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    // isIgnoringBatteryOptimizations chooses the path. An app that is already
                    // exempt gets a confirmation toast and records set_batteryb_optimi; otherwise
                    // a settings screen is opened.
                    if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                        // Reads Build.MANUFACTURER directly, which holds the same value as the
                        // field. It opens the system high-power applications list as an explicit
                        // component, and a failure to start shows the short not-found toast.
                        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                            try {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$HighPowerApplicationsActivity"));
                                startActivity(intent);
                                Toast.makeText(this, "请把最上面的条目由 允许 改为 所有应用，在选择 灵鹊鸟闹钟", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(this, "灵鹊鸟闹钟 未找到 电池优化项", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            try {
                                // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS with a package: URI
                                // asks the user directly to exempt this app. The platform only
                                // honours it when the app holds the
                                // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission.
                                Intent powerIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                powerIntent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(powerIntent);
                                Toast.makeText(this, "灵鹊鸟闹钟只会消耗少许电量，可放心关闭", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(this, "灵鹊鸟闹钟  未找到  电池优化项", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(this, "你已经忽略了电池优化", Toast.LENGTH_SHORT).show();
                        MobclickAgent.onEvent(getContext(), "set_batteryb_optimi");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers this activity as the click listener for all five buttons and then decides which
     * sections to show. Each section starts hidden. Calling a helper makes it visible and builds
     * settingIntent, and a failed resolveActivity hides it again, so a section stays visible only
     * when its screen exists, and its tip is rewritten only then. For a manufacturer that matches
     * no branch, the auto-start, whitelist and lock-screen sections stay hidden.
     */
    protected void setupViews() {

        btnCloseDoze.setOnClickListener(this);
        btnLockScreen.setOnClickListener(this);
        btnSelfStart.setOnClickListener(this);
        btnThirdSoft.setOnClickListener(this);

        btnWhiteList.setOnClickListener(this);

        // These three start hidden so that only the checks below can reveal them.
        // systemWhiteLayout is hidden separately before its own chain.
        batteryOptimizaLayout.setVisibility(View.GONE);
        screenLockedLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(View.GONE);
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            showMiuiAutoStart();
            // With flags 0, resolveActivity returns null when no installed activity matches, and
            // the section is hidden again. On success only the tip text changes, and the helper's
            // VISIBLE stays in place.
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要把 灵鹊鸟闹钟 加入到启动白名单。\n\n请点击『去设置』，在弹出的『自启动管理』列表中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            showHuaweiBootManager();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 的自动启动。\n\n请点击『去设置』，在弹出的『自动启动管理』中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("samsung")) {
            // Tries the memory manager first and falls back to the smart manager. The tip text
            // differs by which one resolved and is left unchanged if neither did.
            showSamsungMemoryManager();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                showSamsungSmartManager();
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    autoStartLayout.setVisibility(View.GONE);
                } else {
                    selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『智能管理器』中，选择『自动运行应用程序』，打开 灵鹊鸟闹钟 对应的开关。");
                }
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『智能管理器』中，选择『内存』中的『自动运行应用程序』，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("Meizu")) {
            // showMeizuSecurityHome sets the section to GONE, and neither resolved path sets it
            // back to visible, so here only the tip text changes.
            showMeizuSecurityHome();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    autoStartLayout.setVisibility(View.GONE);
                } else {
                    selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『权限管理』列表中，点击『自启动管理』，打开 灵鹊鸟闹钟 对应的开关。");
                }
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 在屏幕关闭时继续运行。\n\n请点击『去设置』，在弹出的『自启动』列表中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            showOppoAutoStart();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要把 灵鹊鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，在弹出的『自启动管理』中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            // Shows the section up front and builds the intent inline, trying the same three
            // components as onClick in the same order. The tip matches whichever resolved, and the
            // section is hidden only if none does.
            autoStartLayout.setVisibility(View.VISIBLE);
            this.settingIntent = new Intent();
            this.settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity"));
            if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                this.settingIntent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                    this.settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
                    if (getPackageManager().resolveActivity(this.settingIntent, 0) == null) {
                        autoStartLayout.setVisibility(View.GONE);
                    } else {
                        selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，页面选择『软件管理』，在弹出的『权限管理』列表中，选择『权限』,并点击『自启动管理』，打开 灵鹊鸟闹钟 对应的开关。");
                    }
                } else {
                    selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，在弹出的『自启动管理』列表中，打开 灵鹊鸟闹钟 对应的开关。");
                }
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 加入到自启动管理。\n\n请点击『去设置』，页面选择『软件管理』，在弹出的『权限管理』列表中，选择『权限』,并点击『自启动管理』，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("Letv")) {
            showLetvAutoBoot();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 加入到自启动白名单。\n\n请点击『去设置』，在弹出的『自启动管理』中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("YuLong")) {
            showYulongSecuritySettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 的自启动。\n\n请点击『去设置』，在弹出的『酷管家』中，找到『软件管理』->『自启动管理』，取消勾选 灵鹊鸟闹钟，将 闹钟 的状态改为『已允许』。");
            }
        } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
            showLenovoBackgroundSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 的后台自启、后台 GPS 和后台运行。\n\n请点击『去设置』，在弹出的『后台管理』中，分别找到『后台自启』、『后台 GPS』和『后台运行』，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("ZTE")) {
            showZteAutoRun();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 加入到自启动白名单。\n\n请点击『去设置』，在弹出的『自启动管理』中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("GIONEE")) {
            showGioneeAutoStart();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要允许 灵鹊鸟闹钟 的自启动和后台运行。\n\n请点击『去设置』，在弹出的『系统管家』中，分别找到『应用管理』->『应用自启』和『绿色后台』->『清理白名单』，将 灵鹊鸟闹钟 添加到白名单。");
            }
        } else if (manufacturer.equalsIgnoreCase("smartisan")) {
            showSmartisanAutoStart();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 加入到自启动白名单，保证响铃的服务在重启后不会失效。\n\n请点击『去设置』，在弹出的『权限管理』中，选择『自启动权限管理』，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("360")) {
            showYulongAutoRun();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                autoStartLayout.setVisibility(View.GONE);
            } else {
                selfStartTip.setText("闹钟核心服务的持续运行需要 灵鹊鸟闹钟 加入到自启动白名单，保证响铃的服务在重启后不会失效。\n\n请点击『去设置』，在弹出的『应用启动管理』中，选择 灵鹊鸟闹钟，打开对应的开关。");
            }
        }

        // Hidden before the whitelist chain. Each whitelist helper makes it visible, and a failed
        // lookup hides it again.
        this.systemWhiteLayout.setVisibility(View.GONE);
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {

            showMiuiPowerSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要把 灵鹊鸟闹钟 的神隐模式关闭。\n\n请点击『去设置』，在弹出的神隐模式应用列表中，点击 灵鹊鸟闹钟 ，然后选择『无限制』和『允许定位』。");
            }
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            showHuaweiProtectSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要把 灵鹊鸟闹钟 加入到锁屏清理白名单。\n\n请点击『去设置』，在弹出的『受保护应用』列表中，将 闹钟 对应的开关打开。");
            }
        } else if (manufacturer.equalsIgnoreCase("Meizu")) {
            showMeizuPowerSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                // Same AppPowerManagerActivity fallback as in onClick. Both resolved paths use the
                // same tip text.
                settingIntent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.powerui.AppPowerManagerActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    this.systemWhiteLayout.setVisibility(View.GONE);
                } else {
                    whiteListTip.setText("闹钟服务的后台持续运行需要允许 灵鹊鸟闹钟 保持后台运行。\n\n请点击『去设置』，在弹出的『后台管理』界面中，点击 灵鹊鸟闹钟，选择『允许后台运行』。");
                }
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要允许 灵鹊鸟闹钟 保持后台运行。\n\n请点击『去设置』，在弹出的『后台管理』界面中，点击 灵鹊鸟闹钟，选择『允许后台运行』。");
            }
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            showOppoPowerSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                // The fallback lookup uses the same component string as showOppoPowerSettings.
                // Each resolved path has its own tip text.
                settingIntent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    this.systemWhiteLayout.setVisibility(View.GONE);
                } else {
                    whiteListTip.setText("闹钟服务的后台持续运行需要 灵鹊鸟闹钟 关闭后台冻结。\n\n请点击『去设置』，在弹出的『后台冻结，自动优化』中，关闭 灵鹊鸟闹钟 对应的开关。");
                }
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要 灵鹊鸟闹钟 关闭后台冻结。\n\n请点击『去设置』，在弹出的『电池』界面中，点击『其他』，选择 灵鹊鸟闹钟，关闭『后台冻结，自动优化』对应的两个开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            showVivoPowerSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                // Fallback to the ExcessivePowerManagerActivity in the second package. The tip
                // text is the same on both resolved paths.
                settingIntent.setComponent(ComponentName.unflattenFromString("com.vivo.abeui/.highpower.ExcessivePowerManagerActivity"));
                if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                    this.systemWhiteLayout.setVisibility(View.GONE);
                } else {
                    whiteListTip.setText("闹钟服务的后台持续运行需要允许 灵鹊鸟闹钟 在后台高耗电时运行。\n\n请点击『去设置』，在弹出的『后台高耗电』中，将 灵鹊鸟闹钟 对应的开关打开。");
                }
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要允许 灵鹊鸟闹钟 在后台高耗电时运行。\n\n请点击『去设置』，在弹出的『后台高耗电』中，将 灵鹊鸟闹钟 对应的开关打开。");
            }
        } else if (manufacturer.equalsIgnoreCase("Letv")) {
            showLetvBackgroundSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要禁止 灵鹊鸟闹钟 被自动清理。\n\n请点击『去设置』，在弹出的『应用保护』中，关闭 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("LENOVO")) {
            showLenovoHighPowerSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要关闭 灵鹊鸟闹钟 的后台耗电优化。\n\n请点击『去设置』，在弹出的『后台耗电优化』中，关闭 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("ZTE")) {
            showZteBatterySettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要 灵鹊鸟闹钟 加入到锁屏清理白名单。\n\n请点击『去设置』，在弹出的『锁屏清理』列表中，打开 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("smartisan")) {
            setupSmartisanBattery();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要关闭 灵鹊鸟闹钟 的耗电优化，保证闹钟的后台响铃和响铃的准确性。\n\n请点击『去设置』，在弹出的『应用耗电优化』中，关闭 灵鹊鸟闹钟 对应的开关。");
            }
        } else if (manufacturer.equalsIgnoreCase("360")) {
            showQikuPowerSettings();
            if (getPackageManager().resolveActivity(settingIntent, 0) == null) {
                this.systemWhiteLayout.setVisibility(View.GONE);
            } else {
                whiteListTip.setText("闹钟服务的后台持续运行需要打开 灵鹊鸟闹钟 的应用保护，保证闹钟的后台响铃和响铃的准确性。\n\n请点击『去设置』，在弹出的『锁屏受保护应用』中，勾选 灵鹊鸟闹钟 的『锁屏运行』。");
            }
        }

        // The battery section is shown from API 23 for every manufacturer except the one excluded
        // here. Its explanation differs for the manufacturer whose onClick path opens the
        // high-power list instead of the system dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !manufacturer.equalsIgnoreCase("smartisan")) {
            batteryOptimizaLayout.setVisibility(View.VISIBLE);
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                closeDozeExplain.setText("灵鹊鸟闹钟的准确运行需要把 灵鹊鸟闹钟 加入到电池优化的忽略名单当中。\n\n请点击『去设置』，在弹出的『忽略电池优化』菜单中，将最上面的条目由 允许 改为 所有应用，再点击 灵鹊鸟闹钟，选择『允许』。");
            } else {
                closeDozeExplain.setText("灵鹊鸟闹钟的准确运行需要把 灵鹊鸟闹钟 加入到电池优化的忽略名单当中。\n\n请点击『去设置』，在弹出的『忽略电池优化』对话框中，点击『是』。");
            }
        }
        // No branch above handles this manufacturer, so the section becomes visible with the tip
        // text from the layout.
        if (manufacturer.equalsIgnoreCase("Meitu")) {
            autoStartLayout.setVisibility(View.VISIBLE);
        }
        // This chain uses case-sensitive equals, unlike the rest of the file, so a lock-screen
        // section appears only when Build.MANUFACTURER matches these strings exactly.
        if (manufacturer.equals("Xiaomi")) {
            screenLockedLayout.setVisibility(View.VISIBLE);
            lockScreenExplain.setText("灵鹊鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，点击『权限』，在弹出的『权限管理』界面中，请设置『锁屏显示和后台弹出界面』为允许。(miui8以下可能无[锁屏显示]选项，锁屏下也会正常弹出响铃界面的,么么哒(*^‧^*) )");
        } else if (manufacturer.equals("Meizu")) {
            screenLockedLayout.setVisibility(View.VISIBLE);
            lockScreenExplain.setText("灵鹊鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，在弹出的『权限管理』界面中，请设置 『锁屏下显示界面』为允许。");
        } else if (manufacturer.equals("vivo")) {
            screenLockedLayout.setVisibility(View.VISIBLE);
            lockScreenExplain.setText("灵鹊鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，页面选择『软件管理』，在弹出的『权限管理』列表中设置『锁屏显示』，进入『锁屏显示』页面，打开灵鹊鸟闹钟 对应的开关。");
        } else if (manufacturer.equals("smartisan")) {
            screenLockedLayout.setVisibility(View.VISIBLE);
            lockScreenExplain.setText("灵鹊鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，在弹出的『权限管理』界面中，请点击 『覆盖锁屏显示』设置为允许。");
        }
        // Checked outside the chain above and case-insensitively. Its tip matches
        // openNotificationSettings, which that manufacturer's lock-screen tap opens.
        if (manufacturer.equalsIgnoreCase("OPPO")) {
            screenLockedLayout.setVisibility(View.VISIBLE);
            lockScreenExplain.setText("灵鹊鸟闹钟在闹铃响起时需要在锁屏界面下弹出闹铃响起界面。\n\n请点击『去设置』，在通知栏管理页面，打开 『允许通知』 开关，然后打开 『在锁屏上显示』 开关");
        }
    }

    /**
     * Opens this app's details page so the user can reach its notification settings. On API 9 and
     * above it uses the APPLICATION_DETAILS_SETTINGS action with a package: URI; on API 8 and
     * below it uses the InstalledAppDetails component with the package name passed as an extra.
     * The toast that follows tells the user which two switches to turn on.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        // On API 9 and above the first branch always applies; the second branch covers only older
        // releases.
        startActivity(intent);
        Toast.makeText(this, "请点击通知栏管理页面，打开 『允许通知』 开关，然后打开 『在锁屏上显示』 开关", Toast.LENGTH_LONG).show();
    }
}
