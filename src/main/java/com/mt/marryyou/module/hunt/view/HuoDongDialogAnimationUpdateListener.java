/*
 * Drives the pager's height from an animator: on each frame it writes the animated value into
 * view_pager's layout height and reapplies the params.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.ViewGroup;

import com.mt.marryyou.utils.LogUtils;

class HuoDongDialogAnimationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment;

  HuoDongDialogAnimationUpdateListener(com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationUpdate(android.animation.ValueAnimator animator)
  {
      //该方法在播放动画中，不断的被回调。
      int value = (int)animator.getAnimatedValue();
      LogUtils.error("Animation","value:"+value);
      ViewGroup.LayoutParams layoutParams = fragment.view_pager.getLayoutParams();
      layoutParams.height = value ;
      // Reassigning the params is what requests a new layout, so the changed height takes effect.
      fragment.view_pager.setLayoutParams(layoutParams);
  }
}
