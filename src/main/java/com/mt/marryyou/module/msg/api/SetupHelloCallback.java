package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.module.msg.response.SetupHelloResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.b.f;

import okhttp3.k;

class SetupHelloCallback extends f {

    final SetupHelloApi api;

    final SetupHelloApi.SetupHelloListener listener;

    SetupHelloCallback(SetupHelloApi api, SetupHelloApi.SetupHelloListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void a(k call, Exception e) {
        this.listener.onError(e);
    }

    @Override
    public void a(String resp) {
        // A parse failure is reported through onError, so the listener gets exactly one callback
        // per response.
        try {
            SetupHelloResponse setupHelloResponse = JsonUtils.parseObject(resp, SetupHelloResponse.class);
            listener.onSuccess(setupHelloResponse);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }

}
