/*
 * Parses the system-switch reply into a SwitchConfigResponse for SwitchConfigCallback. Unlike the
 * other adapters, it catches any failure, reports the raw body to TestApi under the switch-config
 * path, and turns the failure into onError.
 */
package com.mt.marryyou.common.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.common.response.SwitchConfigResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SwitchConfigCallbackAdapter extends StringCallback {

    final SwitchConfigApi api;
    final SwitchConfigApi.SwitchConfigCallback callback;

    SwitchConfigCallbackAdapter(SwitchConfigApi api, SwitchConfigApi.SwitchConfigCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(String s) {
        // The try also covers exceptions thrown inside callback.onResponse. When anything throws,
        // the raw body goes to the test endpoint and the exception is passed to callback.onError.
        try {
            SwitchConfigResponse response;
            // A body containing "items" anywhere gets a full parse; any other body yields a
            // response holding only the copied errCode and errMsg.
            if (s.contains("items")) {
                response = JsonUtils.parseObject(s, SwitchConfigResponse.class);
            } else {
                response = new SwitchConfigResponse();
                BaseResponse br = JsonUtils.parseObject(s, BaseResponse.class);
                response.setErrCode(br.getErrCode());
                response.setErrMsg(br.getErrMsg());
            }
            // If the callback itself throws, it has already received onResponse and will then
            // receive onError as well.
            callback.onResponse(response);
        }catch (Exception e){
            // A null body makes s.contains throw; TestApi then sends nothing because the content
            // is empty, and onError still runs.
            TestApi.getInstance().sendTestMessage(SwitchConfigApi.switchConfigPath, s);
            e.printStackTrace();
            callback.onError(e);
        }
     }
}
