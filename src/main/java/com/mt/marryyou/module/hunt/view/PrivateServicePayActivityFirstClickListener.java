/*
 * Hands debounced clicks to PrivateServicePayActivity.onViewClick together with the clicked view,
 * so that single activity method can tell the controls apart; quick repeated taps are filtered
 * before doClick runs.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServicePayActivityFirstClickListener extends DebouncingOnClickListener {
  final PrivateServicePayActivity$$ViewBinder viewBinder;

  final PrivateServicePayActivity activity;

  PrivateServicePayActivityFirstClickListener(PrivateServicePayActivity$$ViewBinder viewBinder, PrivateServicePayActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
