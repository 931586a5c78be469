/*
 * Runs on the background pool after a successful login. It saves the login user, then posts
 * LoginRefreshRunnable to the main thread, so the return to home happens only after saveLoginUser
 * returns.
 */
package com.mt.marryyou.module.register.view.impl;

import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.register.response.LoginResponse;

class LoginPostRunnable implements Runnable {

    final LoginResponse response;

    final LoginResultCallback owner;

    LoginPostRunnable(LoginResultCallback owner, LoginResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.saveLoginUser(response);
        MainThreadExecutor.getInstance().post(new LoginRefreshRunnable(this));
    }
}
