/*
 * Sends every request through one static xUtils HttpUtils with 15-second connection and socket
 * timeouts and a three-thread request pool. post passes the caller's own callback through.
 * postWithCallback and get wrap an HttpCallback in PostCallBack or GetCallBack, so the requestCode
 * comes back with the result.
 */
package com.mt.marryyou.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtil {

    private static HttpUtils httpUtils = new HttpUtils(15*1000);
    static {
        httpUtils.configSoTimeout(15*1000);
        // At most three requests run at the same time; further ones wait for a free thread.
        httpUtils.configRequestThreadPoolSize(3);
    }
    public static void post(String url,RequestParams params,RequestCallBack<String> callback){
        httpUtils.send(HttpRequest.HttpMethod.POST,url,params,callback);
    }
    /**
     * The requestCode is handed back unchanged to the listener, so one listener can tell its
     * requests apart.
     */
    public static void postWithCallback(String url,RequestParams params,HttpCallback listener, final int requestCode){
        httpUtils.send(HttpRequest.HttpMethod.POST,url,params, new PostCallBack(listener, requestCode));
    }

    /**
     * No params are sent, so any query must already be part of url.
     */
    public static void get(String url,HttpCallback listener, final int requestCode){
        httpUtils.send(HttpRequest.HttpMethod.GET,url, new GetCallBack(listener, requestCode));
    }


    /**
     * requestCode is exactly the value the caller passed to postWithCallback or get.
     */
    public interface HttpCallback{
        public void onSuccess(String str, int requestCode);
        public void onFailure(HttpException e, String result, int requestCode);
    }
}
