/*
 * Click handler that only dismisses the hunt fragment's tip dialog and starts nothing else,
 * leaving the current screen as it is.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

class LoginHuntRetryClickListener implements View.OnClickListener {
    final LoginHuntFragment fragment;

    LoginHuntRetryClickListener(LoginHuntFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tipDialog.dismiss();
    }
}
