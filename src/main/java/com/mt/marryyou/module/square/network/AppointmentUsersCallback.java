/*
 * Adapts a string HTTP callback to SquareApi.PreparedListCallback. A transport error goes to
 * onFailure unchanged. A response body is logged, parsed into AppointmentUserResponse and handed
 * to onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.AppointmentUserResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

class AppointmentUsersCallback extends StringCallback {

    final SquareApi service;
    final SquareApi.PreparedListCallback callback;

    AppointmentUsersCallback(SquareApi service, SquareApi.PreparedListCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        // The callback is dereferenced with no null check, so callers must supply one.
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        LogUtils.error("loadAppointmentUsers",response);
        // Error codes are not inspected here; AppointmentPresenterCallback decides what a non-zero
        // code means.
        AppointmentUserResponse appointmentUserResponse = JsonUtils.parseObject(response,AppointmentUserResponse.class);
        callback.onSuccess(appointmentUserResponse);
    }
}
