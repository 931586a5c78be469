/*
 * Forwards clicks to ReportActivity.onViewClick after ButterKnife's debouncing has dropped quick
 * repeat taps, handing over the view that was clicked.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportActivitySecondClickListener extends DebouncingOnClickListener {
  final ReportActivity$$ViewBinder viewBinder;

  final ReportActivity activity;

  ReportActivitySecondClickListener(ReportActivity$$ViewBinder viewBinder, ReportActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
