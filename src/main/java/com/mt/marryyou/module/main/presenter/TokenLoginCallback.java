/*
 * Parses the token login reply into a LoginResponse stored on the presenter. When the login
 * succeeded and a view is attached, it hands saving and display to TokenLoginSaveTask on the
 * background pool. HTTP failures are ignored.
 */
package com.mt.marryyou.module.main.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.JsonUtils;

class TokenLoginCallback implements HttpUtil.HttpCallback {
    final MainLoginPresenter presenter;

    TokenLoginCallback(MainLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            // A reply that contains the text items is parsed as a full LoginResponse. Otherwise
            // only the base error code, message and timestamp are copied into a new LoginResponse,
            // so the error check below works on either shape.
            if (result.contains("items")) {
                presenter.loginResponse = JsonUtils.parseObject(result, LoginResponse.class);
            } else {
                BaseResponse response = JsonUtils.parseObject(result, BaseResponse.class);
                presenter.loginResponse = new LoginResponse();
                presenter.loginResponse.setErrCode(response.getErrCode());
                presenter.loginResponse.setErrMsg(response.getErrMsg());
                presenter.loginResponse.setTimestamp(response.getTimestamp());
            }
            // Saving happens only for error code 0, so a failed login never overwrites the stored
            // login user.
            if (presenter.isViewAttached() && presenter.loginResponse.getErrCode() == 0) {
                BackgroundExecutor.getThreadPool().execute(new TokenLoginSaveTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException e, String msg, int requestCode) {
    }
}
