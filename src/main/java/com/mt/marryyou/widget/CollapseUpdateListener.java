/*
 * Update listener for HeaderView's collapse animator; the value is cast to Integer, so the
 * animator must produce ints (ValueAnimator.ofInt) or every frame throws ClassCastException.
 */
package com.mt.marryyou.widget;

import android.animation.ValueAnimator;

/**
 * Each frame's angle goes into the header's rotationAngle and the header redraws.
 */
class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final HeaderView headerView;

  CollapseUpdateListener(HeaderView headerView)
  {
    this.headerView = headerView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    this.headerView.rotationAngle = (Integer) animator.getAnimatedValue();
    this.headerView.invalidate();
  }
}
