package com.mt.marryyou.widget;

import android.animation.ValueAnimator;
import android.util.Log;

class CardOffsetUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ViewPagerLayoutManager manager;

  CardOffsetUpdateListener(ViewPagerLayoutManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // Each animated value goes into manager.scale before requestLayout() is called. It is also logged on every
    // frame.
    this.manager.scale = ((Float)animator.getAnimatedValue()).floatValue();
    Log.e("ValueAnimator", "" + this.manager.scale);
    this.manager.requestLayout();
  }
}
