package com.mt.marryyou.widget;

import android.animation.ValueAnimator;

/**
 * Moves topView horizontally on each frame and passes the new x and current y to onDragging.
 */
class FrameXUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FrameRecycleView recycleView;

  FrameXUpdateListener(FrameRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    Float animatedValue = (Float)animator.getAnimatedValue();
    this.recycleView.topView.setTranslationX(animatedValue.floatValue());
    this.recycleView.dragListener.onDragging(animatedValue.floatValue(), this.recycleView.topView.getTranslationY());
  }
}
