/*
 * Animator listener for FrameRecycleView's spring-back animation that tells its dragListener the
 * drag has ended once topView is back.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * topView is back at its origin: the drag is over.
 */
class SpringBackListener extends AnimatorListenerAdapter {
  final FrameRecycleView recycleView;

  SpringBackListener(FrameRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    // Only the end is handled; unlike the slide-out, isLocked is never touched here.
    this.recycleView.dragListener.onDragEnd();
  }
}
