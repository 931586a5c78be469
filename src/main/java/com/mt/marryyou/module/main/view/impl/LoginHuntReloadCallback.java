/*
 * Double-tap touch listener that scrolls the hunt fragment back to its top each time the base
 * class reports a double tap.
 */
package com.mt.marryyou.module.main.view.impl;

import com.mt.marryyou.widget.DoubleTapTouchListener;

class LoginHuntReloadCallback extends DoubleTapTouchListener {
    final LoginHuntFragment fragment;

    LoginHuntReloadCallback(LoginHuntFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoubleTap() {
        fragment.scrollToTop();
    }
}
