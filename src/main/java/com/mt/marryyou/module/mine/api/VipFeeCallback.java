/*
 * Parses the member fee reply for the listener: transport errors go to onFailure, and every
 * received body goes to onSuccess.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.response.VipFeeResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VipFeeCallback extends StringCallback
{
    final VipFeeApi api;
    final VipFeeApi.VipFeeListener listener;

    VipFeeCallback(VipFeeApi api, VipFeeApi.VipFeeListener listener)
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
        VipFeeResponse vipfeeresponse;
        // A body containing "items" is parsed as a full fee list; any other body is read as a
        // plain error reply.
        if (s.contains("items"))
        {
            vipfeeresponse = JsonUtils.parseObject(s, VipFeeResponse.class);
        } else
        {
            // Only errCode and errMsg are set on this response, so callers check the code to tell
            // errors from data.
            vipfeeresponse = new VipFeeResponse();
            BaseResponse baseresponse = JsonUtils.parseObject(s, BaseResponse.class);
            vipfeeresponse.setErrCode(baseresponse.getErrCode());
            vipfeeresponse.setErrMsg(baseresponse.getErrMsg());
        }
        listener.onSuccess(vipfeeresponse);
    }
}
