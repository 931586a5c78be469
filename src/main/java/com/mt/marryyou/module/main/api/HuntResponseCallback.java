/*
 * Turns an asynchronous user-list response into a HuntUserResponse for HuntApi.HuntCallback,
 * whatever shape the body has. Transport errors go to onHuntUsersError unchanged.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;
import com.mt.marryyou.utils.JsonUtils;

class HuntResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final HuntApi api;
    final HuntApi.HuntCallback callback;

    HuntResponseCallback(HuntApi api, HuntApi.HuntCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        callback.onHuntUsersError(e);
    }

    @Override
    public void onResponse(String response) {
        HuntUserResponse huntResponse = null;
        // A plain substring test: any body containing "items" anywhere is parsed as a full user
        // list. Otherwise the body is read as a BaseResponse, and its error code and message are
        // copied into an empty HuntUserResponse, so the callback always gets the same type.
        if (response.contains("items")) {
            huntResponse = JsonUtils.parseObject(response, HuntUserResponse.class);
        } else {
            BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
            huntResponse = new HuntUserResponse();
            huntResponse.setErrCode(baseResponse.getErrCode());
            huntResponse.setErrMsg(baseResponse.getErrMsg());
        }
        callback.onHuntUsersLoaded(huntResponse);
    }
}
