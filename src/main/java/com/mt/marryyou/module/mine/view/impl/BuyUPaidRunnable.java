/*
 * Closes the fragment's loading indicator, calls showLoading6, then posts an EmptyHolderC event on
 * the default EventBus for its subscribers.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.mt.marryyou.module.mine.event.EmptyHolderC;

import de.greenrobot.event.EventBus;

class BuyUPaidRunnable implements Runnable {
  final BuyUFragment fragment;

  BuyUPaidRunnable(BuyUFragment buyUFragment) {
    this.fragment = buyUFragment;
  }

  @Override
  public void run() {
    this.fragment.hideLoading();
    this.fragment.showLoading6();
    EventBus.getDefault().post(new EmptyHolderC());
  }
}
