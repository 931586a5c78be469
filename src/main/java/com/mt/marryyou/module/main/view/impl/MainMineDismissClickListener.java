/*
 * Closes the fragment's popup window when clicked and takes no other action.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

class MainMineDismissClickListener implements View.OnClickListener {
  final MainMineFragment fragment;

  MainMineDismissClickListener(MainMineFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
