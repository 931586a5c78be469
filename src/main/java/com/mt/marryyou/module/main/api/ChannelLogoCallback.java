/*
 * Adapts the string HTTP callback to ChannelLogoListener: request errors and JSON parse errors
 * both reach onLogoFailed, and a parsed response reaches onLogoLoaded.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.module.main.response.ChannelLogoResponse;
import com.mt.marryyou.utils.JsonUtils;

class ChannelLogoCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final ChannelLogoApi api;
    final ChannelLogoApi.ChannelLogoListener listener;

    ChannelLogoCallback(ChannelLogoApi api, ChannelLogoApi.ChannelLogoListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        listener.onLogoFailed(e);
    }

    @Override
    public void onResponse(String s) {
        // onLogoLoaded sits inside the try, so an exception thrown by the listener also lands in
        // onLogoFailed after the loaded call.
        try {
            ChannelLogoResponse response = JsonUtils.parseObject(s, ChannelLogoResponse.class);
            listener.onLogoLoaded(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onLogoFailed(ex);
        }
    }
}
