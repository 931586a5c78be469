/*
 * Turns the blacklist reply into a BlackListResponse: transport errors go to onFailure, and every
 * received body, error replies included, goes to onSuccess.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.response.BlackListResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BlacklistCallback extends StringCallback
{
    final BlacklistApi api;
    final BlacklistApi.BlacklistListener listener;

    BlacklistCallback(BlacklistApi api, BlacklistApi.BlacklistListener listener)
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
        BlackListResponse response;
        // 没有列表数据时按通用错误响应解析
        if (s.contains("items"))
        {
            // Any body containing "items", even inside a message text, is parsed as a full list
            // response.
            response = JsonUtils.parseObject(s, BlackListResponse.class);
        } else
        {
            // Otherwise only errCode and errMsg are copied into an empty response, so callers tell
            // errors apart by the code, not by onFailure.
            response = new BlackListResponse();
            BaseResponse baseresponse = JsonUtils.parseObject(s, BaseResponse.class);
            response.setErrCode(baseresponse.getErrCode());
            response.setErrMsg(baseresponse.getErrMsg());
        }
        listener.onSuccess(response);
    }
}
