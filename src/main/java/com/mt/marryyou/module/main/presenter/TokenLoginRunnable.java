/*
 * Finishes a channel token login. run saves the presenter's loginResponse as the login user on the
 * calling thread, then posts a task to the main looper that shows the same reply on the
 * ChannelView, if there is one.
 */
package com.mt.marryyou.module.main.presenter;

import android.os.Handler;
import android.os.Looper;

import com.mt.marryyou.module.main.view.ChannelView;

class TokenLoginRunnable implements Runnable {

    final ChannelTokenLoginCallback outer;

    TokenLoginRunnable(ChannelTokenLoginCallback channelTokenLoginCallback) {
        this.outer = channelTokenLoginCallback;
    }

    @Override
    public void run() {
        outer.presenter.saveLogin(outer.presenter.loginResponse);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ChannelView view = (ChannelView) outer.presenter.getView();
                if (view != null) {
                    // loginResponse is read again when the posted task runs, so the view gets
                    // whatever reply the field holds at that moment.
                    view.showChannelLogin(outer.presenter.loginResponse);
                }
            }
        });
    }
}
