/*
 * Click handler for the invite dialog that closes the dialog and removes the given invite box from
 * the application-wide MYApplication store, so the application no longer holds that invite.
 */
package com.mt.marryyou.module;

import android.view.View;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.square.bean.InviteBoxBean;

class InviteAcceptClickListener implements View.OnClickListener {
    final MainActivity activity;
    final InviteBoxBean bean;

    InviteAcceptClickListener(MainActivity target, InviteBoxBean bean) {
        this.activity = target;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        activity.inviteDialog.dismiss();
        MYApplication.getInstance().removeInviteBox(bean);
    }
}
