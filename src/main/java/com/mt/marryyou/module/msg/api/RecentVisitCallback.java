/*
 * Converts the visit-me reply into a RecentVisitResponse for a RecentVisitListener. Transport
 * errors are forwarded to onError, and every parsed body, whether a list or an error, reaches
 * onSuccess.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.msg.response.RecentVisitResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RecentVisitCallback extends StringCallback {

    final RecentVisitApi api;

    final RecentVisitApi.RecentVisitListener listener;

    RecentVisitCallback(RecentVisitApi api, RecentVisitApi.RecentVisitListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.listener.onError(e);
    }

    @Override
    public void onResponse(String resp) {
        RecentVisitResponse recentVisitResponse;
        // The substring check on "items" picks the shape. Without it, only errCode, errMsg and
        // timestamp are copied from a BaseResponse and nothing else is set on the new response, so
        // callers must check errCode first.
        if (resp.contains("items")) {
            recentVisitResponse = JsonUtils.parseObject(resp, RecentVisitResponse.class);
        } else {
            BaseResponse baseResponse = JsonUtils.parseObject(resp, BaseResponse.class);
            recentVisitResponse = new RecentVisitResponse();
            recentVisitResponse.setErrCode(baseResponse.getErrCode());
            recentVisitResponse.setErrMsg(baseResponse.getErrMsg());
            recentVisitResponse.setTimestamp(baseResponse.getTimestamp());
        }
        listener.onSuccess(recentVisitResponse);
    }
}
