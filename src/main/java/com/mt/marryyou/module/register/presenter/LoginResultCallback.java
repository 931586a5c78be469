/*
 * Shows a successful token login on InfoPresenter's view; a nonzero error code, a detached view
 * and a transport failure each end with no message to the user.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.response.LoginResponse;

class LoginResultCallback implements LoginApi.LoginListener {
    final InfoPresenter presenter;

    LoginResultCallback(InfoPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        if (presenter.isViewAttached()) {
            if(response.getErrCode()==0){
                presenter.getView().showLoginResult(response);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
