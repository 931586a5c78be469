package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * animating stays true from start until both callbacks have run. The framework follows a cancel
 * with onAnimationEnd, so the flag is still cleared.
 */
class DragStateAnimatorListener
  extends AnimatorListenerAdapter
{
  final DragRecycleView recycleView;

  DragStateAnimatorListener(DragRecycleView recycleView)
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
    this.recycleView.dragListener.onDragDirection(this.recycleView.dragDirection);
    this.recycleView.dragListener.onDragEnd(this.recycleView.dragViewPosition);
    this.recycleView.animating = false;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    super.onAnimationStart(animator);
    this.recycleView.animating = true;
  }
}
