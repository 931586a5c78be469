/*
 * On each animation frame, moves the drag view horizontally to the animated value, then reports
 * the new x with the view's current y to onDragMove, passing -1 as the third argument.
 */
package com.mt.marryyou.widget;

import android.animation.ValueAnimator;

class DragXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final DragRecycleView recycleView;

  DragXUpdateListener(DragRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    Float animatedValue = (Float)animator.getAnimatedValue();
    this.recycleView.dragView.setTranslationX(animatedValue.floatValue());
    this.recycleView.dragListener.onDragMove(animatedValue.floatValue(), this.recycleView.dragView.getTranslationY(), -1);
  }
}
