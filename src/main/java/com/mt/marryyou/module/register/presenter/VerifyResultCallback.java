/*
 * Handles the password-reset reply: a nonzero code toasts the server message and code 0 opens the
 * upload dialog, both only while a view is attached. Failures go to showNetworkError.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.api.PasswordApi;

class VerifyResultCallback implements PasswordApi.ConfirmPasswordListener {
    final VerifyPresenter presenter;

    VerifyResultCallback(VerifyPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode()!=0){
                presenter.getView().showToast(response.getErrMsg());
            }else{
                presenter.getView().showUploadDialog();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
