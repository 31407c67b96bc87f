/*
 * Shows the feedback form: an email field, a content field, a count label and a submit button, all
 * bound by id from layout_feedback. initData sets the title and shows the back control. It hands
 * each input and the button to a listener that holds this activity, so their handlers can reach
 * the bound fields. The activity subscribes to the event bus and empties both fields when a type
 * 30 message arrives.
 */
package com.calledex.clock.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.event.CustomMessageInfo;

public class FeedBackActivity extends BaseAppCompatActivity {

    /**
     * Starts this screen from any activity; no extras are put on the intent.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_feedback;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.feedback_string);
        backView.setVisibility(View.VISIBLE);
        editEmail.addTextChangedListener(new EmailTextWatcher(this));
        etContent.addTextChangedListener(new ContentTextWatcher(this));
        btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCustomMessage(CustomMessageInfo customMessageInfo) {
        // message type 30: clear the form
        if (customMessageInfo.getType() == 30) {
            // The null checks cover a message delivered while the views are not bound.
            if (editEmail != null) {
                editEmail.setText("");
            }
            if (etContent != null) {
                etContent.setText("");
            }
        }
    }

}
