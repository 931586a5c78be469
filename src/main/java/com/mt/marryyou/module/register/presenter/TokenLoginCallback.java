/*
 * Parses the token-login reply into the presenter's shared response field and routes it. Code 0
 * goes to NotifyLoginTask on the background pool. Any other code, or a transport failure, shows a
 * message on the view.
 */
package com.mt.marryyou.module.register.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.JsonUtils;

class TokenLoginCallback implements HttpUtil.HttpCallback {

    final TokenLoginPresenter presenter;

    TokenLoginCallback(TokenLoginPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String responseInfo,int process) {
        try {
            // a response without "items" only carries the error fields
            if (responseInfo.contains("items")) {
                presenter.response= JsonUtils.parseObject(responseInfo, LoginResponse.class);
            } else {
                BaseResponse msgResponse = JsonUtils.parseObject(responseInfo, BaseResponse.class);
                // Copies the code, message and timestamp into an otherwise empty LoginResponse so
                // that later steps can read a single type.
                presenter.response=new LoginResponse();
                presenter.response.setErrCode(msgResponse.getErrCode());
                presenter.response.setErrMsg(msgResponse.getErrMsg());
                presenter.response.setTimestamp(msgResponse.getTimestamp());
            }
            if (presenter.isViewAttached()) {
                if (presenter.response.getErrCode() == 0) {
                    // Saving and notifying run on the background pool. A nonzero code stores the
                    // response and shows its message on the view.
                    BackgroundExecutor.getThreadPool().execute(new NotifyLoginTask(this));
                } else {
                    presenter.getView().showMessage(presenter.response.getErrMsg());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(HttpException e, String errorMsg,int process) {
        if (presenter.isViewAttached()) {
            presenter.getView().showMessage(errorMsg);
        }
    }
}
