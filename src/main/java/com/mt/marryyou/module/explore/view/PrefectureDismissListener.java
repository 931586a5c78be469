/*
 * Closes the fragment's popupWindow on any click. Unlike the ButterKnife listeners, it applies no
 * debouncing.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

class PrefectureDismissListener implements View.OnClickListener {
  final PrefectureFragment fragment;

  PrefectureDismissListener(PrefectureFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.popupWindow.dismiss();
  }
}
