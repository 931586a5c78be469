/*
 * Animator listener that brackets FrameRecycleView's slide-out animation, setting and clearing its
 * isLocked flag and calling its dragListener.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * isLocked stays true while the slide-out runs, so slideOut() is ignored meanwhile; at its end
 * (or cancel) the drag end is reported and the lock cleared.
 */
class SlideOutListener extends AnimatorListenerAdapter {
  final FrameRecycleView recycleView;

  SlideOutListener(FrameRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    this.recycleView.isLocked = true;
  }

  @Override
  public void onAnimationCancel(Animator animator)
  {
    // A cancelled slide-out also reports the drag end and releases the lock.
    onAnimationEnd(animator);
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    // onDragEnd runs before the lock is cleared, so while it runs the view still ignores
    // slideOut().
    this.recycleView.dragListener.onDragEnd();
    this.recycleView.isLocked = false;
  }
}
