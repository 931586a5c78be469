/*
 * Reports the DragRecycleView's dragViewPosition to its dragListener through onDragEnd when an
 * animation ends. Unlike DragDirectionEndListener it sends no direction, and cancel adds nothing
 * beyond the base class.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DragEndAnimatorListener extends AnimatorListenerAdapter {
  final DragRecycleView recycleView;

  DragEndAnimatorListener(DragRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationCancel(Animator animator)
  {
    super.onAnimationCancel(animator);
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    this.recycleView.dragListener.onDragEnd(this.recycleView.dragViewPosition);
  }
}
