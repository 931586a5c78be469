/*
 * Forwards the close request's outcome: transport errors go to onFailure, and any received body,
 * server error replies included, goes unparsed to onSuccess.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CloseCallback extends StringCallback
{
    final CloseApi api;
    final CloseApi.CloseListener listener;


    CloseCallback(CloseApi api, CloseApi.CloseListener listener)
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
        listener.onSuccess(s);
    }
}
