/*
 * Shows the fixed help_note_text string in the shared text page layout, with its own title and the
 * back view visible. It reads no extras and uses no presenter.
 */
package com.calledex.clock.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.lingque.nearmeclock.R;

/**
 * Help: a page of usage notes, opened from the settings menu and from the setting tips.
 */
public class HelpNoteActivity extends BaseAppCompatActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HelpNoteActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.help_note_title);
        // The back view is made visible directly here, as AboutUsActivity does, rather than
        // through isShowBackButton.
        backView.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_page_text)).setText(R.string.help_note_text);
    }
}
