/*
 * Handles the registration reply: a nonzero code toasts the server message, and code 0 stores the
 * new user and then shows the result, both only while a view is attached.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.RegisterApi;
import com.mt.marryyou.module.register.response.RegisterResponse;

class RegisterCallback implements RegisterApi.RegisterListener {

    final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(RegisterResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode()!=0){
                presenter.getView().showToast(response.getErrMsg());
            }else{
               // The user is saved on the calling thread before the view receives the result.
               presenter.saveRegisterUser(response);
                presenter.getView().showRegisterResult(response);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
