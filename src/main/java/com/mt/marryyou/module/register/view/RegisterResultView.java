/*
 * RegisterDialogFragment implements it: hideLoading marks the code as sent, showError re-enables
 * the get-code button, and showRegisterResult closes the dialog.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.register.response.RegisterResponse;

/**
 * A register screen (RegisterPresenter): code sent, errors and the registered user.
 */
public interface RegisterResultView extends MessageView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showRegisterResult(RegisterResponse response);
}
