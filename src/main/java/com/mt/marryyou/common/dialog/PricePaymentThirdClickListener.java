/*
 * Debounced listener tied to a PricePaymentDialog; doClick forwards the clicked view to
 * target.onViewClick, and quick repeat clicks are ignored before it runs.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PricePaymentThirdClickListener extends DebouncingOnClickListener {
  final PricePaymentDialog$$ViewBinder binder;
  final PricePaymentDialog target;

  PricePaymentThirdClickListener(PricePaymentDialog$$ViewBinder binder, PricePaymentDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
