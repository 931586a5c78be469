/*
 * Click handler for a PaymentTipDialog view: DebouncingOnClickListener filters rapid repeat
 * clicks, and doClick hands the view to target.onViewClick.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTipFourthClickListener extends DebouncingOnClickListener {
  final PaymentTipDialog$$ViewBinder binder;
  final PaymentTipDialog target;

  PaymentTipFourthClickListener(PaymentTipDialog$$ViewBinder binder, PaymentTipDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
