/*
 * Parses the photo list reply for the listener: transport errors go to onFailure and every
 * received body goes to onSuccess.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.response.GridImageWallResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PhotoListCallback extends StringCallback
{
    final PhotoListApi api;
    final PhotoListApi.PhotoListListener listener;

    PhotoListCallback(PhotoListApi api, PhotoListApi.PhotoListListener photolistlistener)
    {
        this.api = api;
        this.listener = photolistlistener;
    }

    @Override
    public void onError(Call call, Exception exception)
    {
        listener.onFailure(exception);
    }

    @Override
    public void onResponse(String s)
    {
        GridImageWallResponse response;
        // A body containing "items" is parsed as a full photo list; any other body is read as a
        // plain error reply.
        if (s.contains("items"))
        {
            response = JsonUtils.parseObject(s, GridImageWallResponse.class);
        } else
        {
            BaseResponse baseresponse = JsonUtils.parseObject(s, BaseResponse.class);
            // This response carries only errCode and errMsg, so the listener tells errors apart by
            // the code rather than by onFailure.
            response = new GridImageWallResponse();
            response.setErrCode(baseresponse.getErrCode());
            response.setErrMsg(baseresponse.getErrMsg());
        }
        listener.onSuccess(response);
    }
}
