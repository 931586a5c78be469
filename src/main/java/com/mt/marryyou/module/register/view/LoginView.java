/*
 * Besides the loading state, it offers navigation to the main or register screen and receives the
 * whole LoginResponse, not only the user.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.register.response.LoginResponse;

/**
 * The first profile step (InfoPresenter): profile submitted, then the reloaded login user.
 */
public interface LoginView extends MessageView {
    void showLoading();

    void hideLoading();

    void navigateToMain();

    void navigateToRegister();

    void showLoginResult(LoginResponse response);
}
