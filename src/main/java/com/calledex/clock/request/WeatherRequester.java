package com.calledex.clock.request;

import android.content.Context;

import com.calledex.clock.bean.WeatherBean;
import com.calledex.clock.callback.JsonCallback;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;

import org.json.JSONException;

import java.util.Collections;

/**
 * Fetches a city's weather from the weather server off the main thread and posts the answer:
 * what 26 (key city, data the WeatherBean) and type 28 (content city) to date the request, or
 * what 27 (key city) when the server refuses the city or can't be reached.
 */
public class WeatherRequester {

    /**
     * context and type are the callers' arguments; the weather endpoint needs only the city.
     */
    public void request(Context context, final String city, int type) {
        ApiClient.get("weather", Collections.singletonMap("city", city), new JsonCallback() {
            @Override
            public void onSuccess(String response) {
                WeatherBean bean;
                try {
                    bean = WeatherBean.fromJson(response);
                } catch (JSONException e) {
                    onFailure(-1);
                    return;
                }
                post(26, city, bean);
                CustomMessageInfo dated = new CustomMessageInfo(28, null);
                dated.setContent(city);
                EventBusHelper.post(dated);
            }

            @Override
            public void onFailure(int errCode) {
                post(27, city, null);
            }
        });
    }

    /**
     * The type is set to the what too, so screens that act on type 0 don't take it for theirs.
     */
    private static void post(int what, String city, Object data) {
        CustomMessageInfo info = new CustomMessageInfo(what, data);
        info.setWhat(what);
        info.setKey(city);
        EventBusHelper.post(info);
    }
}
