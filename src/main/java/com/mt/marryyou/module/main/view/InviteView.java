/*
 * Invite screen callbacks: loading on and off, the login reply, and either an invite box or an
 * empty state, on top of ActiveStateView.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.ActiveStateView;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.square.bean.InviteBoxBean;

public interface InviteView extends ActiveStateView {
    void showInviteLoading();

    void showLoginResult(LoginResponse response);

    void hideInviteLoading();

    void showInviteBox(InviteBoxBean bean);

    void showInviteEmpty();
}
