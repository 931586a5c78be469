/*
 * Closes the fragment's tip dialog when clicked and takes no other action.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

class MainMsgNetErrorClickListener implements View.OnClickListener {
  final MainMsgFragment fragment;

  MainMsgNetErrorClickListener(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onClick(View v) {
        fragment.tipDialog.dismiss();
    }
}
