/*
 * Runnable that places PrefectureFragment's ll_content one screen width below the top and sizes it
 * to fill the space down to the bottom layout, then hides it. It does nothing once the activity is
 * gone or finishing.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;
import android.widget.FrameLayout;

import com.mt.marryyou.utils.CommonUtils;

class PrefectureLayoutAdjuster implements Runnable {
  final PrefectureFragment fragment;

  PrefectureLayoutAdjuster(PrefectureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.ll_bottom_layout != null)
      if (fragment.ll_bottom_layout != null) {
        FrameLayout.LayoutParams infoLP = (FrameLayout.LayoutParams) fragment.ll_bottom_layout.getLayoutParams();
        int bottomLayoutHeight = fragment.ll_bottom_layout.getHeight();
        FrameLayout.LayoutParams leftLP = (FrameLayout.LayoutParams) fragment.ll_content.getLayoutParams();
        leftLP.topMargin = CommonUtils.getScreenWidth(fragment.getContext());
        // Example: a 1080 by 1920 screen, with a bottom layout 200 tall and bottom and top margins
        // of 20 and 0, gives 1920 - 1080 - 200 - 20 - 0 = 620. getHeight is 0 before layout, so
        // this must run after it.
        leftLP.height = CommonUtils.getScreenHeight(fragment.getContext()) - CommonUtils.getScreenWidth(fragment.getContext()) - bottomLayoutHeight - infoLP.bottomMargin - infoLP.topMargin;
        fragment.ll_content.setVisibility(View.GONE);
      }
  }
}
