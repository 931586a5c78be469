/*
 * On each animation frame, moves the drag view vertically to the animated value, then reports the
 * view's current x with the new y to onDragMove, passing -1 as the third argument.
 */
package com.mt.marryyou.widget;

import android.animation.ValueAnimator;

class DragYUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final DragRecycleView recycleView;

  DragYUpdateListener(DragRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    Float animatedValue = (Float)animator.getAnimatedValue();
    this.recycleView.dragView.setTranslationY(animatedValue.floatValue());
    this.recycleView.dragListener.onDragMove(this.recycleView.dragView.getTranslationX(), animatedValue.floatValue(), -1);
  }
}
