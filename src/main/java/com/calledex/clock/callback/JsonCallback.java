package com.calledex.clock.callback;

/**
 * Answer of a request made through ApiClient: the response body, or the HTTP status (-1 when the
 * server could not be reached).
 */
public interface JsonCallback {

    void onSuccess(String response);

    void onFailure(int errCode);
}
