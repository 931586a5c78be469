/*
 * Passes every touch on the view to PrefectureFragment.handleCoverTouch and returns false, so the
 * event is not consumed and the view still handles it itself.
 */
package com.mt.marryyou.module.explore.view;

import android.view.MotionEvent;
import android.view.View;

class PrefectureTouchListener implements View.OnTouchListener {
  final PrefectureFragment fragment;

  PrefectureTouchListener(PrefectureFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    fragment.handleCoverTouch(event);
    return false;
  }
}
