/*
 * Adapts an xUtils string callback to HttpUtil.HttpCallback. It passes on the raw result body, or
 * the failure and its message, together with the requestCode given at construction. A null
 * listener silently drops the outcome.
 */
package com.mt.marryyou.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class GetCallBack extends RequestCallBack<String> {
    final HttpUtil.HttpCallback listener;
    final int requestCode;

    GetCallBack(HttpUtil.HttpCallback listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override public void onSuccess(ResponseInfo<String> responseInfo) {
        if (listener != null) listener.onSuccess(responseInfo.result, requestCode);
    }

    @Override public void onFailure(HttpException e, String s) {
        if (listener != null) listener.onFailure(e, s, requestCode);
    }
}
