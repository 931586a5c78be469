package com.mt.marryyou.module.mine.view.impl;


import com.mt.marryyou.utils.ActivityLauncher;

class VipServiceRefreshRunnable implements Runnable {
  final VipServiceFragment fragment;

  VipServiceRefreshRunnable(VipServiceFragment vipServiceFragment) {
    this.fragment = vipServiceFragment;
  }

  @Override
  public void run() {
    // Order matters: the loading indicator closes, the order detail opens for pendingUrl (the order id), then showLoading8
    // runs.
    this.fragment.hideLoading();
    ActivityLauncher.startOrderDetail(this.fragment.getActivity(), this.fragment.pendingUrl);
    this.fragment.showLoading8();
  }
}
