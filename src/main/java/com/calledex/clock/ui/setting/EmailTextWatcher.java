package com.calledex.clock.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.lingque.nearmeclock.R;

/**
 * Marks the email field of FeedBackActivity with an error while its text is not an email
 * address; an empty field is fine, since the email is optional.
 */
class EmailTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    EmailTextWatcher(FeedBackActivity activity) {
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
        String email = s.toString().trim();
        boolean valid = email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches();
        activity.editEmail.setError(valid ? null : activity.getString(R.string.feedback_email_invalid));
    }
}
