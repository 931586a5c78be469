/*
 * Saves the presenter's stored login reply on the thread running it, which is the background pool.
 * It then posts a main-looper step that shows the same reply only if a view is still present.
 */
package com.mt.marryyou.module.main.presenter;

import android.os.Handler;
import android.os.Looper;

class TokenLoginSaveTask implements Runnable {
    final TokenLoginCallback callback;

    TokenLoginSaveTask(TokenLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.saveLogin(callback.presenter.loginResponse);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback.presenter.getView() != null) {
                    callback.presenter.getView().showLoginResult(callback.presenter.loginResponse);
                }
            }
        });
    }
}
