/*
 * Adds loading, two navigation callbacks and two deliveries to MessageView: showIdentity receives
 * the IdentityInfo, and showLoginResult receives the whole LoginResponse, envelope included.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.register.response.LoginResponse;

/**
 * An identity upload screen (IdentityPresenter): identity submitted, then the reloaded login user.
 */
public interface IdentityView extends MessageView {
    void showLoading();

    void hideLoading();

    void navigateNext();

    void navigateBack();

    void showIdentity(IdentityInfo identityInfo);

    void showLoginResult(LoginResponse response);
}
