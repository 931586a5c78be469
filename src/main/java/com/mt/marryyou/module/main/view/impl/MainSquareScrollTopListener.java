package com.mt.marryyou.module.main.view.impl;

import com.mt.marryyou.widget.DoubleTapTouchListener;

class MainSquareScrollTopListener extends DoubleTapTouchListener {
  final MainSquareFragment fragment;

  MainSquareScrollTopListener(MainSquareFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onDoubleTap() {
        // Reacts only to the double tap reported by DoubleTapTouchListener, passing 0 to scrollToPosition.
        fragment.rv_square.getRefreshableView().scrollToPosition(0);
    }
}
