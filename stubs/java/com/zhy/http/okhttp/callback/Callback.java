// Stand-in for okhttputils' Callback (com.zhy:okhttputils, not served), in the older form callers
// override: onError(Call, Exception), onResponse(T), inProgress(float) on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Runs on the worker thread with a successful response. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /** Share of the upload written so far, 0..1. */
    public void inProgress(float progress) {
    }
}
