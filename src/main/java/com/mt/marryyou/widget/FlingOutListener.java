/*
 * End listener for FrameRecycleView's fling-out animation that calls the view's
 * dragListener.onDragEnd without a null check, so dragListener must be set before the animation
 * finishes.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * topView has been flung out: the drag is over. A cancel ends it the same way.
 */
class FlingOutListener extends AnimatorListenerAdapter {
  final FrameRecycleView recycleView;

  FlingOutListener(FrameRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationCancel(Animator animator)
  {
    onAnimationEnd(animator);
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.recycleView.dragListener.onDragEnd();
  }
}
