package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.module.hunt.model.HuoDongDialogDismissedEvent;

class HuoDongDialogAnimatorListener implements android.animation.Animator.AnimatorListener {
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment;

  HuoDongDialogAnimatorListener(com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationStart(android.animation.Animator animation)
  {
  }

  /**
   * Posts HuoDongDialogDismissedEvent (the hunt list waits for it) first, then calls the fragment's dismissAllowingStateLoss(). Android also calls
   * onAnimationEnd after a cancel, so both still happen in that case.
   */
  @Override public void onAnimationEnd(android.animation.Animator animation)
  {
      de.greenrobot.event.EventBus.getDefault().post(new HuoDongDialogDismissedEvent());
      fragment.dismissAllowingStateLoss();
  }

  @Override public void onAnimationCancel(android.animation.Animator animation)
  {
  }

  @Override public void onAnimationRepeat(android.animation.Animator animation)
  {
  }
}
