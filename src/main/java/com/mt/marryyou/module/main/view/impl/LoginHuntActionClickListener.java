/*
 * Click handler that dismisses the hunt fragment's tip dialog, then starts the VIP service screen
 * using the fragment's host activity as the launch context.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class LoginHuntActionClickListener implements View.OnClickListener {
    final LoginHuntFragment fragment;

    LoginHuntActionClickListener(LoginHuntFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tipDialog.dismiss();
        ActivityLauncher.startVipService(fragment.getActivity());
    }
}
