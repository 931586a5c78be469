/*
 * Parses the greeting list reply into a SetupHelloResponse for a SetupHelloListener and forwards
 * transport errors to its onError.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.module.msg.response.SetupHelloResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SetupHelloCallback extends StringCallback {

    final SetupHelloApi api;

    final SetupHelloApi.SetupHelloListener listener;

    SetupHelloCallback(SetupHelloApi api, SetupHelloApi.SetupHelloListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.listener.onError(e);
    }

    @Override
    public void onResponse(String resp) {
        // A parse failure is caught and sent to onError instead of escaping. An exception thrown
        // inside listener.onSuccess is caught too, so the listener can then receive onError after
        // onSuccess.
        try {
            SetupHelloResponse setupHelloResponse = JsonUtils.parseObject(resp, SetupHelloResponse.class);
            listener.onSuccess(setupHelloResponse);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }

}
