/*
 * Animator listener that, when a DragRecycleView animation ends, logs the drag direction and then
 * reports dragDirection and dragViewPosition to the view's dragListener. A cancel adds nothing
 * beyond the base class, and the framework still calls onAnimationEnd after it.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mt.marryyou.utils.LogUtils;

class DragDirectionEndListener
  extends AnimatorListenerAdapter
{
  final DragRecycleView recycleView;

  DragDirectionEndListener(DragRecycleView recycleView)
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
    LogUtils.error("DragRecycleView", "onAnimationEnd mDragDiretion:" + this.recycleView.dragDirection);
    // Direction goes out before onDragEnd, so the listener already has it when the drag ends.
    this.recycleView.dragListener.onDragDirection(this.recycleView.dragDirection);
    this.recycleView.dragListener.onDragEnd(this.recycleView.dragViewPosition);
  }
}
