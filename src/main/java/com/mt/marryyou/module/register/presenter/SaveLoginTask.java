/*
 * Run on the background pool after a successful password login, it saves the user and only then
 * posts a PostLoginTask, built from this task, to the main thread.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.register.response.LoginResponse;

class SaveLoginTask implements Runnable {
    final PasswordLoginCallback callback;
    final LoginResponse passResponse;

    SaveLoginTask(PasswordLoginCallback callback, LoginResponse passResponse) {
        this.callback = callback;
        this.passResponse = passResponse;
    }

    @Override
    public void run() {
        callback.presenter.saveLoginUser(passResponse);
        MainThreadExecutor.getInstance().post(new PostLoginTask(this));
    }
}
