/*
 * Bridges the string-based ProfileCallback to a typed ClientCallback: it parses the body with
 * fastjson and wraps any failure in a RequestError.
 */
package com.mt.marryyou.common.api;

import com.alibaba.fastjson.JSON;
import com.mt.marryyou.common.bean.EditMessage;

/**
 * Parses the answer of updateInfo into an EditMessage for a ClientCallback; a network error or
 * an unparseable answer goes to onFail.
 */
class EditMessageCallbackAdapter implements ProfileApi.ProfileCallback {

    final ClientCallback<EditMessage> callback;

    EditMessageCallbackAdapter(ClientCallback<EditMessage> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        EditMessage message;
        try {
            message = JSON.parseObject(response, EditMessage.class);
        } catch (RuntimeException e) {
            callback.onFail(new RequestError(e));
            return;
        }
        callback.onResponse(message);
    }

    @Override
    public void onError(Exception e) {
        callback.onFail(new RequestError(e));
    }
}
