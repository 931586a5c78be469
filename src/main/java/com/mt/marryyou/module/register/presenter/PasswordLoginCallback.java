/*
 * Handles the password-login reply: a nonzero error code becomes a toast of the server message,
 * and code 0 saves the user on the background pool through SaveLoginTask.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.response.LoginResponse;

class PasswordLoginCallback implements LoginApi.LoginListener {
    final PasswordLoginPresenter presenter;

    PasswordLoginCallback(PasswordLoginPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(LoginResponse passResponse) {
        if (presenter.isViewAttached()) {
            if (passResponse.getErrCode()!=0){
                presenter.getView().showToast(passResponse.getErrMsg());
            }else{
                // The save runs off the calling thread; SaveLoginTask goes back to the main thread
                // only after it finishes.
                BackgroundExecutor.getThreadPool().execute(new SaveLoginTask(this,passResponse));
            }

        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
