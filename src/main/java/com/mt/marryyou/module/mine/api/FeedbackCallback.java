/*
 * Forwards the feedback request's outcome: transport errors go to onFailure, and the reply body
 * goes unparsed to onSuccess, so server-side errors must be read from that text.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FeedbackCallback extends StringCallback
{
    final FeedbackApi api;
    final FeedbackApi.FeedbackListener listener;

    FeedbackCallback(FeedbackApi api, FeedbackApi.FeedbackListener feedbacklistener)
    {
        this.api = api;
        this.listener = feedbacklistener;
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
