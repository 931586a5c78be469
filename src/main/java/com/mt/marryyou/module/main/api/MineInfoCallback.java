/*
 * Turns the user-info HTTP reply into a MineResponse for a MineApi.MineCallback. Request errors go
 * to onMineInfoError, and every parsed body, success or error, goes to onMineInfoLoaded.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MineResponse;
import com.mt.marryyou.utils.JsonUtils;

class MineInfoCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MineApi api;
    final MineApi.MineCallback listener;

    MineInfoCallback(MineApi api, MineApi.MineCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        listener.onMineInfoError(e);
    }

    @Override
    public void onResponse(String s) {
        MineResponse response;
        // A plain substring test: any body that contains the text "items" anywhere, even inside an
        // error message, takes the full parse.
        if (s.contains("items")) {
            response = JsonUtils.parseObject(s, MineResponse.class);
        } else {
            // Without items only the error fields are carried over
            BaseResponse baseResponse = JsonUtils.parseObject(s, BaseResponse.class);
            response = new MineResponse();
            response.setErrMsg(baseResponse.getErrMsg());
            response.setErrCode(baseResponse.getErrCode());
        }

        // Parse errors are not caught here, so they leave onResponse instead of reaching
        // onMineInfoError.
        listener.onMineInfoLoaded(response);
    }
}
