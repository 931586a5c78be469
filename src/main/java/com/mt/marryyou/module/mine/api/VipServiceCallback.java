/*
 * Parses the member service reply for the listener: transport errors go to onFailure, and every
 * received body goes to onSuccess.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.response.VipServiceResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VipServiceCallback extends StringCallback
{
    final VipServiceApi api;
    final VipServiceApi.VipServiceListener listener;

    VipServiceCallback(VipServiceApi api, VipServiceApi.VipServiceListener listener)
    {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception exception)
    {
        listener.onFailure(exception);
    }

    @Override
    public void onResponse(String s)
    {
        VipServiceResponse response;
        // A body containing "items" is parsed as a full service response; any other body is read
        // as a plain error reply.
        if (s.contains("items"))
        {
            response = JsonUtils.parseObject(s, VipServiceResponse.class);
        } else
        {
            BaseResponse baseresponse = JsonUtils.parseObject(s, BaseResponse.class);
            // This response gets only errMsg and errCode, so the listener tells errors apart by
            // the code rather than by onFailure.
            response = new VipServiceResponse();
            response.setErrMsg(baseresponse.getErrMsg());
            response.setErrCode(baseresponse.getErrCode());
        }
        listener.onSuccess(response);
    }
}
