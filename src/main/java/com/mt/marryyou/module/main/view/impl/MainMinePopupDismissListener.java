/*
 * Runs when the fragment's popup closes and passes 1.0f to setWindowAlpha, resetting the window
 * alpha.
 */
package com.mt.marryyou.module.main.view.impl;

import android.widget.PopupWindow;

class MainMinePopupDismissListener implements PopupWindow.OnDismissListener {
  final MainMineFragment fragment;

  MainMinePopupDismissListener(MainMineFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
