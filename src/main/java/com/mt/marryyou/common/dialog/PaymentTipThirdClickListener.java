/*
 * Debounced listener whose doClick calls onViewClick on its PaymentTipDialog target with the
 * clicked view; the parent class drops quick successive clicks.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTipThirdClickListener extends DebouncingOnClickListener {
  final PaymentTipDialog$$ViewBinder binder;
  final PaymentTipDialog target;

  PaymentTipThirdClickListener(PaymentTipDialog$$ViewBinder binder, PaymentTipDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
