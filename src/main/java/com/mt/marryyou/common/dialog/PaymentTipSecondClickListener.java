/*
 * Relays debounced clicks to the PaymentTipDialog it was built with, calling its onViewClick with
 * the view that was tapped; quick repeats are filtered first.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTipSecondClickListener extends DebouncingOnClickListener {
  final PaymentTipDialog$$ViewBinder binder;
  final PaymentTipDialog target;

  PaymentTipSecondClickListener(PaymentTipDialog$$ViewBinder binder, PaymentTipDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
