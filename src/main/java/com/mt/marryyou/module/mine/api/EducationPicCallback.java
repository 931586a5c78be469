/*
 * Reports the education picture request: any received body counts as success and is dropped, and
 * only transport errors reach onFailure.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EducationPicCallback extends StringCallback
{
    final EducationPicApi api;
    final EducationPicApi.EducationPicListener listener;

    EducationPicCallback(EducationPicApi educationpicapi, EducationPicApi.EducationPicListener educationpiclistener)
    {
        this.api = educationpicapi;
        this.listener = educationpiclistener;
    }

    @Override
    public void onError(Call call, Exception exception)
    {
        listener.onFailure(exception);
    }

    @Override
    public void onResponse(String s)
    {
        listener.onSuccess();
    }

}
