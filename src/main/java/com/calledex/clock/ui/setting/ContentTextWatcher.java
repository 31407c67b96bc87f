package com.calledex.clock.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.lingque.nearmeclock.R;

/**
 * Keeps the feedback content within LIMIT characters (cutting off the rest) and shows its length
 * against the limit in text_count.
 */
class ContentTextWatcher implements TextWatcher {
    static final int LIMIT = 200;
    final FeedBackActivity activity;

    ContentTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > LIMIT) {
            // Calls this method again with the shortened text.
            s.delete(LIMIT, s.length());
            return;
        }
        activity.textCount.setText(activity.getString(R.string.feedback_count, s.length(), LIMIT));
    }
}
