package com.calledex.clock.ui.setting;

import android.view.View;
import android.widget.Toast;

import com.calledex.clock.callback.JsonCallback;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.request.ApiClient;
import com.lingque.nearmeclock.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the feedback form to the server's feedback endpoint. An empty content is refused with a
 * toast and nothing is sent. An answer with code 0 is a success: a toast and message type 30,
 * which clears the form; anything else keeps the form and tells the user it failed.
 */
class SubmitClickListener implements View.OnClickListener, JsonCallback {
    final FeedBackActivity activity;

    SubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.etContent.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", activity.editEmail.getText().toString().trim());
        params.put("content", content);
        ApiClient.post("feedback", params, this);
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (new JSONObject(response).getInt("code") == 0) {
                activity.runOnUiThread(() -> {
                    Toast.makeText(activity, R.string.feedback_success, Toast.LENGTH_SHORT).show();
                    EventBusHelper.post(30);
                });
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onFailure(-1);
    }

    @Override
    public void onFailure(int errCode) {
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.feedback_failure, Toast.LENGTH_SHORT).show());
    }
}
