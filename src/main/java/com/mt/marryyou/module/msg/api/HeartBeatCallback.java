/*
 * Adapts the raw like-list reply into a HeartBeatResponse for a HeartBeatListener. Transport
 * errors go to onError, and a parsed body of either shape goes to onSuccess.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.msg.response.HeartBeatResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class HeartBeatCallback extends StringCallback {

    final HeartBeatApi api;

    final HeartBeatApi.HeartBeatListener listener;

    HeartBeatCallback(HeartBeatApi api, HeartBeatApi.HeartBeatListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.listener.onError(e);
    }

    @Override
    public void onResponse(String resp) {
        HeartBeatResponse heartBeatResponse;
        // A plain substring test decides the shape. A body containing "items" anywhere is parsed
        // as a full response. Otherwise only errCode, errMsg and timestamp are copied from a
        // BaseResponse, so the listener must check errCode before reading list data.
        if (resp.contains("items")) {
            heartBeatResponse = JsonUtils.parseObject(resp, HeartBeatResponse.class);
        } else {
            BaseResponse baseResponse = JsonUtils.parseObject(resp, BaseResponse.class);
            heartBeatResponse = new HeartBeatResponse();
            heartBeatResponse.setErrCode(baseResponse.getErrCode());
            heartBeatResponse.setErrMsg(baseResponse.getErrMsg());
            heartBeatResponse.setTimestamp(baseResponse.getTimestamp());
        }

        listener.onSuccess(heartBeatResponse);
    }
}
