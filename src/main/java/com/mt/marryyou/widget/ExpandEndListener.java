/*
 * Animator listener tied to one HeaderView: the start sets the header's isExpandLocked field and
 * the end clears it, mirroring CollapseEndListener for the expand animation.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Locks expand() while the expand animation runs, so repeated calls do not restart it; the lock
 * is cleared when it ends or is cancelled.
 */
class ExpandEndListener extends AnimatorListenerAdapter {
  final HeaderView headerView;

  ExpandEndListener(HeaderView headerView)
  {
    this.headerView = headerView;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    this.headerView.isExpandLocked = true;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.headerView.isExpandLocked = false;
  }
}
