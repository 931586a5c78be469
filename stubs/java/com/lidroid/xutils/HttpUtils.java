// Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils, not served): sends GET and form POST
// requests through okhttp3 and answers the RequestCallBack on the Android main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Dispatcher dispatcher = new Dispatcher();
    private OkHttpClient client;

    public HttpUtils(int connTimeout) {
        client = new OkHttpClient.Builder().dispatcher(dispatcher)
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
    }

    public HttpUtils configSoTimeout(int timeout) {
        client = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
        dispatcher.setMaxRequests(threadPoolSize);
        return this;
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * xUtils returns an HttpHandler that can cancel the request, but this stub returns nothing, so
     * a sent request cannot be cancelled.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        Request.Builder request = new Request.Builder().url(url);
        if (method == HttpRequest.HttpMethod.POST) {
            request.post((params != null ? params : new RequestParams()).getEntity());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() >= 300) {
                        fail(new HttpException("HTTP " + response.code() + " " + response.message()), response.message());
                        return;
                    }
                    final ResponseInfo<String> info = new ResponseInfo<>(response.body().string());
                    mainHandler.post(() -> callBack.onSuccess(info));
                } catch (IOException e) {
                    fail(new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }

            private void fail(HttpException error, String msg) {
                mainHandler.post(() -> callBack.onFailure(error, msg));
            }
        });
    }
}
