/*
 * Result handler for the invitation-list request: a transport error goes to onFailure, and the
 * body is parsed into an InviteResponse and passed to onSuccess without checking any error code it
 * holds.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.module.square.response.InviteResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class InvitationListHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.InvitationListCallback callback;

    InvitationListHandler(SquareApi api, SquareApi.InvitationListCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        InviteResponse inviteResponse = JsonUtils.parseObject(response, InviteResponse.class);
        callback.onSuccess(inviteResponse);
    }
}
