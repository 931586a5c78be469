/*
 * Runnable that shows tv_desc_detail only when tv_desc spans more than three lines: 4 lines shows
 * it, 3 hides it.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

class PrefectureDetailToggle implements Runnable {
  final PrefectureFragment fragment;

  PrefectureDetailToggle(PrefectureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // Line count is 0 until tv_desc has a layout, so this must run after layout.
    int count = fragment.tv_desc.getLineCount();
    fragment.tv_desc_detail.setVisibility(count > 3 ? View.VISIBLE : View.GONE);
  }
}
