/*
 * Shows the settings screen: on creation it fills the home time zone, silence-after and
 * snooze-length rows from stored preferences, wires the screen-saver toggle, and requests an ad
 * into the ad_layout container. Row taps open other screens, show the system alarm volume panel,
 * or open a choice dialog whose SnoozeChoiceListener writes the picked value back to the row and
 * to AlarmDefaults. Each value row keeps its current number as a view tag under text_tag_key,
 * which the dialog reads to mark the current choice and the listener updates. A home time zone
 * change made on another screen arrives through onCustomMessage.
 */
package com.calledex.clock.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adlib.base.BaseAd;
import com.common.adlib.bean.AdRequestBean;
import com.lingque.nearmeclock.R;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.ad.AdManager;
import com.calledex.clock.adapter.SnoozeListRvAdapter;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.bean.CityTimeZoneBean;
import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;
import com.calledex.clock.ui.clock.AddCityTimeActivity;
import com.calledex.clock.ui.widget.CustomDialog;
import com.calledex.clock.utils.AppPrefs;
import com.calledex.clock.utils.CityTimeZoneHelper;

import java.util.Arrays;

public class SettingsActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_snooze_length)
    TextView mTvSnoozeLength;
    @BindView(R.id.tv_silence_after)
    TextView mTvSilenceAfter;
    @BindView(R.id.tv_home_time_zone)
    TextView mTvHomeTimeZone;
    @BindView(R.id.tb_screen_saver)
    ToggleButton mTbScreenSaver;
    /**
     * Looked up by hand in bindSettings rather than through an annotation, so it stays null until
     * bindSettings has run.
     */
    LinearLayout adLayout;

    /**
     * Launches this screen from any activity with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity handles its own logic.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initTitle();
        bindSettings();
        // Must come after bindSettings, which assigns the adLayout container that loadAd passes to
        // the ad manager.
        loadAd();
    }

    private void bindSettings() {
        adLayout = findViewById(R.id.ad_layout);

        // Looks up the city and zone label for the stored home time zone id, and the
        // settings_time_zone string combines the zone text and the city into one line.
        CityTimeZoneBean cityTimeZoneBean = CityTimeZoneHelper.getInstance().getCityTimeZone(AppPrefs.getHomeTimeZoneId());
        mTvHomeTimeZone.setText(getResources().getString(R.string.settings_time_zone, cityTimeZoneBean.getTimeZoneStr(), cityTimeZoneBean.getCity()));
        int silenceAfter = AlarmDefaults.getSilenceAfter(this);
        int snooze = AlarmDefaults.getSnoozeLength(this);

        // For example, a stored value of 10 shows as the abbreviated value text with "10", and the
        // row is tagged with the int 10. showSelectDialog later reads that tag back as the current
        // selection.
        mTvSilenceAfter.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(silenceAfter)));
        mTvSilenceAfter.setTag(R.id.text_tag_key, silenceAfter);
        mTvSnoozeLength.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(snooze)));
        mTvSnoozeLength.setTag(R.id.text_tag_key, snooze);

        // The listener is attached before setChecked, so restoring a stored value that differs
        // from the button's current state also invokes it.
        mTbScreenSaver.setOnCheckedChangeListener(new ScreenSaverCheckedListener(this));
        mTbScreenSaver.setChecked(AppPrefs.isScreenSaverEnabled());

    }

    private void initTitle() {
        titleView.setText(R.string.ring_settings);
        backView.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves every row, and the clicked view's id picks the action.
     */
    @OnClick({R.id.rl_home_time_zone, R.id.rl_change_date_and_time, R.id.rl_snooze_length, R.id.rl_silence_after, R.id.rl_alarm_volume})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home_time_zone:
                AddCityTimeActivity.start(this, "come_from_settings_page");
                break;
            case R.id.rl_change_date_and_time:
                Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                startActivity(intent);
                break;
            case R.id.rl_snooze_length: {
                final String[] textArray = getResources().getStringArray(R.array.snooze_array);
                // 4098 tells both the dialog title and its listener that the choice is the snooze
                // length.
                showSelectDialog(textArray, mTvSnoozeLength, 4098);
            }
            break;
            case R.id.rl_silence_after: {
                final String[] textArray = getResources().getStringArray(R.array.silence_after_array);
                showSelectDialog(textArray, mTvSilenceAfter, 4097);
            }
            break;
            case R.id.rl_alarm_volume:
                // ADJUST_SAME with FLAG_SHOW_UI leaves the alarm stream volume unchanged and only
                // brings up the system volume panel, where the user can change it.
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                break;
            default:
                break;
        }
    }

    // type 4097 selects the silence-after value, 4098 the snooze length
    private void showSelectDialog(String[] array, TextView tv, int type) {
        // The row's tag must already hold an Integer, either from bindSettings or from an earlier
        // choice, and the adapter receives it as the preselected value.
        SnoozeListRvAdapter adapter = new SnoozeListRvAdapter(R.layout.layout_custom_dialog_rv_item, Arrays.asList(array), (Integer) tv.getTag(R.id.text_tag_key));
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setMessage(type == 4097 ? R.string.alarm_detail_silence_after_select_dialog_title : R.string.alarm_detail_snooze_select_dialog_title)
                .setNegativeButton(R.string.alarm_cancel, new CancelClickListener(this))
                .setAdapter(adapter)
                .create();
        dialog.show();
        // The listener is created after the dialog because it holds the dialog so it can dismiss
        // it once a value is picked.
        adapter.setSnoozeSelectListener(new SnoozeChoiceListener(this, tv, dialog, type));
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }


    @Override
    protected void onCustomMessage(CustomMessageInfo customMessageInfo) {
        // Only type 7 is handled, and its data is cast straight to CityTimeZoneBean, so any other
        // payload sent under that type would fail the cast.
        if (customMessageInfo.getType() == 7) {
            CityTimeZoneBean cityTimeZoneBean = (CityTimeZoneBean) customMessageInfo.getData();
            mTvHomeTimeZone.setText(getResources().getString(R.string.settings_time_zone, cityTimeZoneBean.getTimeZoneStr(), cityTimeZoneBean.getCity()));
        }

    }

    protected void loadAd() {
        AdRequestBean adRequestBean = new AdRequestBean();
        adRequestBean.setAdType(1);
        adRequestBean.setPlatform("toutiao");
        adRequestBean.setAppId("YOUR_TOUTIAO_APP_ID");
        adRequestBean.setCodeId("YOUR_TOUTIAO_CODE_ID");

        BaseAd baseAd = AdManager.createAd(this, adRequestBean, adLayout);
        // The size and the listener are set on the ad object that AdManager returns, after it has
        // been created with the request and the container.
        baseAd.setAdSize(640, 70);
        baseAd.setAdListener(new SettingsAdListener(this));
    }

}
