/*
 * Click relay for a PricePaymentDialog view: after ButterKnife's debounce check, doClick calls
 * target.onViewClick with the view that was pressed.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PricePaymentFourthClickListener extends DebouncingOnClickListener {
  final PricePaymentDialog$$ViewBinder binder;
  final PricePaymentDialog target;

  PricePaymentFourthClickListener(PricePaymentDialog$$ViewBinder binder, PricePaymentDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
