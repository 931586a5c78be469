package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.AppointmentUserResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils2;
import com.zhy.http.okhttp.b.f;
import okhttp3.k;

/**
 * callback must be non-null because neither handler checks it. Failures go straight through.
 */
class AppointmentUsersCallback extends f {

    final SquareApi service;
    final SquareApi.PreparedListCallback callback;

    AppointmentUsersCallback(SquareApi service, SquareApi.PreparedListCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void a(k call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void a(String response) {
        // The raw body is logged before parsing, so it shows up even if parsing fails.
        LogUtils2.error("loadAppointmentUsers",response);
        AppointmentUserResponse appointmentUserResponse = JsonUtils.parseObject(response,AppointmentUserResponse.class);
        callback.onSuccess(appointmentUserResponse);
    }
}
