/*
 * Hands each debounced click to PricePaymentDialog.onViewClick with the clicked view;
 * DebouncingOnClickListener discards repeat clicks that come too quickly.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PricePaymentFirstClickListener extends DebouncingOnClickListener {
  final PricePaymentDialog$$ViewBinder binder;
  final PricePaymentDialog target;

  PricePaymentFirstClickListener(PricePaymentDialog$$ViewBinder binder, PricePaymentDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
