/*
 * Parses the reply of a CurrencyPackageApi request into a UResponse for the listener; transport
 * errors go to onFailure. Unlike the other parsing callbacks here it makes no "items" check, so
 * every body is parsed as UResponse.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.module.mine.response.UResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UResponseCallback extends StringCallback
{
    final CurrencyPackageApi api;
    final CurrencyPackageApi.CurrencyPackageCallback listener;

    UResponseCallback(CurrencyPackageApi api, CurrencyPackageApi.CurrencyPackageCallback listener)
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
        UResponse response = JsonUtils.parseObject(s, UResponse.class);
        listener.onSuccess(response);
    }
}
