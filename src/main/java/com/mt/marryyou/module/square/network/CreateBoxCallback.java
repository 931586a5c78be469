/*
 * Converts the response of a house-creation request into a CreateBoxResponse for
 * SquareApi.CreateHouseCallback. A null callback turns both the error path and the success path
 * into no-ops.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.CreateBoxResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

class CreateBoxCallback extends StringCallback {

    final SquareApi service;
    final SquareApi.CreateHouseCallback callback;

    CreateBoxCallback(SquareApi service, SquareApi.CreateHouseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        if (callback!=null){
            callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(String response) {
        if (callback!=null){
            // The raw body is logged under the createVideoHouse tag before parsing, so it is
            // recorded even when parsing throws.
            LogUtils.error("createVideoHouse", response);
            CreateBoxResponse createBoxResponse = JsonUtils.parseObject(response,CreateBoxResponse.class);
            callback.onSuccess(createBoxResponse);
        }
    }
}
