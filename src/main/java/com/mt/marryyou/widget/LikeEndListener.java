/*
 * End listener for LikeAnimatorView's like animation; it calls view.callback.onLikeEnd without a
 * null check, so a callback must be set first.
 */
package com.mt.marryyou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the callback given to playLikeAnimation that the animation has ended.
 */
class LikeEndListener extends AnimatorListenerAdapter {
  final LikeAnimatorView view;

  LikeEndListener(LikeAnimatorView view)
  {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.view.callback.onLikeEnd();
  }
}
