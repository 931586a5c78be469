/*
 * Receives the result of TestApi messages: a failure is only printed as a stack trace, and a
 * successful reply is discarded.
 */
package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class TestCallbackAdapter extends StringCallback {

    final TestApi api;

    TestCallbackAdapter(TestApi api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(String s) {

    }
}
