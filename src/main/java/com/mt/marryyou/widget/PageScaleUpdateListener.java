package com.mt.marryyou.widget;

import android.animation.ValueAnimator;

class PageScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ViewPagerLayoutManager manager;

  PageScaleUpdateListener(ViewPagerLayoutManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // scale is written before requestLayout() is called, so each frame's value is the one used.
    this.manager.scale = (Float)animator.getAnimatedValue();
    this.manager.requestLayout();
  }
}
