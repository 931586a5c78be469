/*
 * Receives the reply of a channel token login for ChannelLogoPresenter and writes the parsed
 * result into the presenter's shared loginResponse field, replacing any earlier value. When the
 * result has err 0 and a view is attached, it hands itself to a TokenLoginRunnable on the
 * background executor. On an HTTP failure it passes the message to the view.
 */
package com.mt.marryyou.module.main.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.JsonUtils;

class ChannelTokenLoginCallback implements HttpUtil.HttpCallback {

    /**
     * The presenter whose loginResponse and view this callback uses; it is set once, at
     * construction.
     */
    final ChannelLogoPresenter presenter;

    ChannelTokenLoginCallback(ChannelLogoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String res, int type) {
        try {
            // Any reply containing "items" anywhere in its text is parsed as a full LoginResponse.
            // Other replies are parsed as BaseResponse and copied into an empty LoginResponse, so
            // err code, message and timestamp are still available.
            if (res.contains("items")) {
                presenter.loginResponse = JsonUtils.parseObject(res, LoginResponse.class);
            } else {
                BaseResponse baseResponse = JsonUtils.parseObject(res, BaseResponse.class);
                presenter.loginResponse = new LoginResponse();
                presenter.loginResponse.setErrCode(baseResponse.getErrCode());
                presenter.loginResponse.setErrMsg(baseResponse.getErrMsg());
                presenter.loginResponse.setTimestamp(baseResponse.getTimestamp());
            }
            // Continues only with an attached view and err 0. A non-zero err code gets no view
            // callback here.
            if (presenter.isViewAttached() && presenter.loginResponse.getErrCode() == 0) {
                // Saving and the success callback run on the background executor, not on this
                // callback's thread.
                BackgroundExecutor.getExecutor().execute(new TokenLoginRunnable(this));

            }
        } catch (Exception e) {
            // Parse failures are printed only; the view is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int requestType) {
        if (presenter.isViewAttached()) {
            presenter.getView().showChannelMessage(msg);
        }
    }

}
