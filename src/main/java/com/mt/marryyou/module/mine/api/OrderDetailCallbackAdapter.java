/*
 * Turns the order info reply into an OrderDetailResponse. Server errors reach the caller through
 * onSuccess with errCode set, and onFailure is left for transport errors.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.OrderDetailResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderDetailCallbackAdapter extends StringCallback {
    final OrderDetailApi owner;
    final OrderDetailApi.OrderDetailCallback callback;

    OrderDetailCallbackAdapter(OrderDetailApi owner, OrderDetailApi.OrderDetailCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(String data) {
        OrderDetailResponse orderDetailResponse;
        // A body that contains the text items anywhere is parsed as a full order. Otherwise only
        // the common error fields are parsed as a BaseResponse and copied into an empty
        // OrderDetailResponse, whose order data stays unset.
        if (data.contains("items")) {
            orderDetailResponse = JsonUtils.parseObject(data, OrderDetailResponse.class);
        } else {
            orderDetailResponse = new OrderDetailResponse();
            BaseResponse baseResponse = JsonUtils.parseObject(data, BaseResponse.class);

            orderDetailResponse.setErrMsg(baseResponse.getErrMsg());
            orderDetailResponse.setErrCode(baseResponse.getErrCode());
        }
        callback.onSuccess(orderDetailResponse);
    }
}
