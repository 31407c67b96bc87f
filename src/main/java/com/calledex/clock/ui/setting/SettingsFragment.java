/*
 * Builds the settings menu: initView makes the fragment the click listener for six rows and labels
 * the theme row with the current theme's name. onClick routes by view id, opening the matching
 * screen and, for all but About Us, logging a Umeng analytics event. The theme row instead opens a
 * dialog listing ThemeUtils.themes, and that dialog's item handler is given both the dialog and
 * the theme label.
 */
package com.calledex.clock.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.adapter.ThemeListRvAdapter;
import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.ui.menu.AboutUsActivity;
import com.calledex.clock.ui.menu.HelpNoteActivity;
import com.calledex.clock.ui.menu.SettingTipActivity;
import com.calledex.clock.ui.menu.SettingsActivity;
import com.calledex.clock.ui.widget.CustomDialog;
import com.calledex.clock.utils.ThemeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.rl_theme)
    RelativeLayout rlTheme;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_helpnot)
    TextView tvHelpnot;
    @BindView(R.id.tv_setting_tip)
    TextView tvSettingTip;
    private boolean firstShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tvAboutUs.setOnClickListener(this);
        tvSettingTip.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvHelpnot.setOnClickListener(this);
        rlTheme.setOnClickListener(this);
        tvSettings.setOnClickListener(this);
        // The label is filled once here from the stored theme index; showThemeDialog passes this
        // same TextView to its item handler.
        tvTheme.setText(ThemeUtils.getThemeName(ThemeUtils.getThemeIndex()));
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing; where an analytics event is logged, it
        // happens after the screen is started.
        switch (v.getId()) {
            case R.id.rl_theme://主题
                showThemeDialog(ThemeUtils.themes, tvTheme);
                break;
            case R.id.tv_settings://设置
                SettingsActivity.start(getActivity());
                MobclickAgent.onEvent(getContext(),"clickitem_ringing");
                break;
            case R.id.tv_feedback:    //意见反馈
                FeedBackActivity.launch(getActivity());
                MobclickAgent.onEvent(getContext(),"clickitem_feedback");
                break;

            // About Us is the one screen opened here that logs no analytics event.
            case R.id.tv_about_us://关于我们
                AboutUsActivity.launch(getActivity());
                break;
            case R.id.tv_helpnot://使用帮助
                HelpNoteActivity.launch(getActivity());
                MobclickAgent.onEvent(getContext(),"instruct_help");
                break;
            case R.id.tv_setting_tip://设置提醒
                SettingTipActivity.launch(getActivity());
                MobclickAgent.onEvent(getContext(),"clickitem_permiss");
                break;
        }
    }


    private void showThemeDialog(int[] themes, final TextView tv) {
        // The ints are boxed one by one because Arrays.asList on an int[] would give a one-element
        // List<int[]> rather than a List<Integer>; for example, {a, b, c} becomes three list items
        // here.
        Integer[] boxedThemes = new Integer[themes.length];
        for (int i = 0; i < themes.length; i++) {
            boxedThemes[i] = themes[i];
        }
        ThemeListRvAdapter adapter = new ThemeListRvAdapter(R.layout.layout_custom_dialog_rv_item, Arrays.asList(boxedThemes));
        // The dialog gets the theme message, a cancel button wired to this fragment, and the
        // adapter as its list.
        final CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setMessage(R.string.theme)
                .setNegativeButton(R.string.alarm_cancel, new ThemeCancelListener(this))
                .setAdapter(adapter)
                .create();
        dialog.show();
        // The item listener is attached after show(), and it receives the dialog and the label so
        // that a pick can act on both.
        adapter.setOnItemClickListener(new ThemeItemClickListener(this, dialog, tv));
    }

}
