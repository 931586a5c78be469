/*
 * Shows the expand-or-fold toggle only when the about-me text spans more than three lines: 4 lines
 * shows it, 3 or fewer hide it.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

class TaProfileExpandRunnable implements java.lang.Runnable {
    final TaProfileFragment fragment;

    TaProfileExpandRunnable(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void run() {
        int lineCount = fragment.tv_about_me.getLineCount();
        fragment.tv_expand_or_fold.setVisibility(lineCount <= 3 ? View.GONE : View.VISIBLE);
      }
}
