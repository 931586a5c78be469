/*
 * Forwards the undo-blacklist reply: transport errors go to onFailure, and the raw body goes
 * unparsed to onSuccess, so server-side errors must be read from that text.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UndoBlacklistCallback extends StringCallback
{
    final BlacklistApi api;
    final BlacklistApi.UndoBlacklistListener listener;

    UndoBlacklistCallback(BlacklistApi api, BlacklistApi.UndoBlacklistListener listener)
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
