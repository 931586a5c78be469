/*
 * Animator listener tied to one HeaderView: the start sets the header's isCollapseLocked field and
 * the end clears it, writing the field directly rather than through a method.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Locks collapse() while the collapse animation runs, so repeated calls do not restart it; the lock
 * is cleared when it ends or is cancelled.
 */
class CollapseEndListener extends AnimatorListenerAdapter {
  final HeaderView headerView;

  CollapseEndListener(HeaderView headerView)
  {
    this.headerView = headerView;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    this.headerView.isCollapseLocked = true;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.headerView.isCollapseLocked = false;
  }
}
