/*
 * Extends Mosby's MvpView directly rather than MessageView, so it declares its own showMessage
 * next to the session-start and login-result callbacks.
 */
package com.mt.marryyou.module.register.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.module.register.response.LoginResponse;

/**
 * The screen that logs in with the stored token (TokenLoginPresenter).
 */
public interface SessionView extends MvpView {
    void onSessionStart();

    void showLoginResult(LoginResponse loginResponse);

    void showMessage(String msg);
}
