/*
 * Run on the background pool after a successful token login, it stores the presenter's current
 * response as the login user and then shows that response on the view.
 */
package com.mt.marryyou.module.register.presenter;

class NotifyLoginTask implements Runnable {
    final TokenLoginCallback callback;

    NotifyLoginTask(TokenLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.saveLoginUser(callback.presenter.response);
        callback.presenter.getView().showLoginResult(callback.presenter.response);
    }
}
