package com.mt.marryyou.widget;

import android.animation.ValueAnimator;

/**
 * Moves topView vertically on each frame and passes the current x and new y to onDragging.
 */
class FrameYUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FrameRecycleView recycleView;

  FrameYUpdateListener(FrameRecycleView recycleView)
  {
    this.recycleView = recycleView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    Float animatedValue = (Float)animator.getAnimatedValue();
    this.recycleView.topView.setTranslationY(animatedValue.floatValue());
    this.recycleView.dragListener.onDragging(this.recycleView.topView.getTranslationX(), animatedValue.floatValue());
  }
}
