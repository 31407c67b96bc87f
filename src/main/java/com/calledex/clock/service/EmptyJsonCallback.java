/*
 * A JsonCallback that ignores every result, both success responses and failure codes.
 */
package com.calledex.clock.service;

import com.calledex.clock.callback.JsonCallback;

final class EmptyJsonCallback implements JsonCallback {
    @Override
    public void onSuccess(String response) {}

    @Override
    public void onFailure(int errCode) {}
}
