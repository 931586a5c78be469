package com.mt.marryyou.common.api;

import com.zhy.http.okhttp.b.f;

import okhttp3.k;

/**
 * Used for sends where no callback is taken. Failures are only printed and responses are dropped.
 */
class TestCallbackAdapter extends f {

    final TestApi api;

    TestCallbackAdapter(TestApi api) {
        this.api = api;
    }

    @Override
    public void a(k call, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void a(String s) {

    }
}
