/*
 * Puts the remaining-VIP-time view into its loading state, but only while the fragment has a live,
 * non-finishing activity and the view is bound.
 */
package com.mt.marryyou.module.mine.view.impl;

class VipRemainTimeRunnable implements Runnable {
  final VipServiceFragment fragment;

  VipRemainTimeRunnable(VipServiceFragment vipServiceFragment) {
    this.fragment = vipServiceFragment;
  }

  @Override
  public void run() {
    if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
      if (this.fragment.tv_vip_remain_time != null) {
        this.fragment.tv_vip_remain_time.showLoading();
      }
    }
  }
}
