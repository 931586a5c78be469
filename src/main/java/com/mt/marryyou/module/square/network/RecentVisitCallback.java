/*
 * Parses the response of a recent-visit request into the msg module's RecentVisitResponse and
 * passes it to SquareApi.MissedListCallback; transport errors go to onFailure. Both paths check
 * for a null callback first, and when it is null the body is not parsed at all.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.msg.response.RecentVisitResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

class RecentVisitCallback extends StringCallback {

    final SquareApi service;
    final SquareApi.MissedListCallback callback;

    RecentVisitCallback(SquareApi service, SquareApi.MissedListCallback callback) {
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
            RecentVisitResponse recentVisitResponse = JsonUtils.parseObject(response,RecentVisitResponse.class);
            callback.onSuccess(recentVisitResponse);
        }
    }
}
