/*
 * Reports the photos request: any received body counts as success and is not read, so server error
 * replies also reach onSuccess; only transport errors reach onFailure.
 */
package com.mt.marryyou.module.mine.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PhotosCallback extends StringCallback
{
    final PhotosApi api;
    final PhotosApi.PhotosListener listener;

    PhotosCallback(PhotosApi photosapi, PhotosApi.PhotosListener photoslistener)
    {
        this.api = photosapi;
        this.listener = photoslistener;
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
