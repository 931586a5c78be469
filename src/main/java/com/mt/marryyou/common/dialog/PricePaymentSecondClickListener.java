/*
 * Passes clicks that survive debouncing on to the PricePaymentDialog target's onViewClick with the
 * tapped view; rapid double taps are filtered by the base class.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PricePaymentSecondClickListener extends DebouncingOnClickListener {
  final PricePaymentDialog$$ViewBinder binder;
  final PricePaymentDialog target;

  PricePaymentSecondClickListener(PricePaymentDialog$$ViewBinder binder, PricePaymentDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
