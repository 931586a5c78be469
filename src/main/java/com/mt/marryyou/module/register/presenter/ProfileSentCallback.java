/*
 * Parses the update reply with org.json instead of a response class and reads the numeric "err"
 * and the text "msg".
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.ProfileApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the raw profile-update reply: err 0 ends the form (hideLoading), any other value toasts
 * "msg".
 */
class ProfileSentCallback implements ProfileApi.ProfileUpdateListener {
    final ProfileEditPresenter presenter;

    ProfileSentCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        if (presenter.isViewAttached()) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                // getInt throws JSONException when "err" is missing or not a number, which falls
                // into the catch below; "err" 0 means success.
                if (jsonResponse.getInt("err") == 0) {
                    presenter.getView().hideLoading();
                } else {
                    presenter.getView().showToast(jsonResponse.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.getView().showToast("数据解析错误，请重试！");
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
