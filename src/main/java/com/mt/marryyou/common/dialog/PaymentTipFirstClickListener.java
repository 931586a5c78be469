/*
 * Forwards each click that passes ButterKnife's debouncing to PaymentTipDialog.onViewClick with
 * the clicked view, so rapid repeat taps do not reach the dialog.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTipFirstClickListener extends DebouncingOnClickListener {
  final PaymentTipDialog$$ViewBinder binder;
  final PaymentTipDialog target;

  PaymentTipFirstClickListener(PaymentTipDialog$$ViewBinder binder, PaymentTipDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
