/*
 * Result handler for the edit-house request: errors go to onFailure, and the body is parsed as an
 * EditBoxResponse and passed to onSuccess whatever error code it carries.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.EditBoxResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EditHouseHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.EditHouseCallback callback;

    EditHouseHandler(SquareApi api, SquareApi.EditHouseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        EditBoxResponse editBoxResponse = JsonUtils.parseObject(response, EditBoxResponse.class);
        callback.onSuccess(editBoxResponse);
    }
}
