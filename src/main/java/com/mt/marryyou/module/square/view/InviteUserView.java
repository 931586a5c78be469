/*
 * Callbacks the invite screen's presenter uses: deliver invitable users, start loading, and report
 * a sent invitation.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.square.response.InviteResponse;

public interface InviteUserView extends MessageView {
    void showInviteUsers(InviteResponse inviteResponse);

    void showLoading();

    void onInviteSuccess();
}
