package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.api.RegisterApi;

/**
 * Handles the reply to the registration SMS request.
 */
class SendCodeCallback implements RegisterApi.RegisterSmsListener{
    final RegisterPresenter presenter;

    SendCodeCallback(RegisterPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A nonzero code is shown only while a view is attached. On success, loading is hidden
        // unless switchState is "1".
        if (response.getErrCode()!=0){
            if (presenter.isViewAttached()) {
                // error 2002 is passed on as its code, the rest as the server message
                if("2002".equals(response.getErrCode()+"")){
                    presenter.getView().showError(response.getErrCode()+"");
                }else{
                    presenter.getView().showError(response.getErrMsg());
                }

            }
        }else {
            if (!"1".equals(presenter.switchState) && presenter.isViewAttached()){
               presenter.getView().hideLoading();
            }

        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
