package com.calledex.clock.bean;

import com.calledex.clock.callback.JsonCallback;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.request.ApiClient;
import com.calledex.clock.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An event of today in history as the history server gives it: its year and title.
 */
public class TodayInHisBean {

    private final String year;
    private final String title;

    public TodayInHisBean(String year, String title) {
        this.year = year;
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fetches today's events (date MMDD) off the main thread and posts message 24 with the list,
     * or message 25 when the server refuses, can't be reached or answers something unreadable.
     */
    public static void getTodayHis() {
        String mmdd = DateUtils.getToday().substring(4);
        ApiClient.get("history", Collections.singletonMap("date", mmdd), new JsonCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    List<TodayInHisBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        list.add(new TodayInHisBean(item.getString("year"), item.getString("title")));
                    }
                    post(24, list);
                } catch (JSONException e) {
                    onFailure(-1);
                }
            }

            @Override
            public void onFailure(int errCode) {
                post(25, null);
            }
        });
    }

    private static void post(int what, Object data) {
        // The type is set too: a type 0 message would reload the alarm list.
        CustomMessageInfo info = new CustomMessageInfo(what, data);
        info.setWhat(what);
        EventBusHelper.post(info);
    }
}
