/*
 * Passes debounced clicks to ReportActivity.onViewClick along with the clicked view, so the
 * activity's single handler can tell this control apart from the others.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportActivityFirstClickListener extends DebouncingOnClickListener {
  final ReportActivity$$ViewBinder viewBinder;

  final ReportActivity activity;

  ReportActivityFirstClickListener(ReportActivity$$ViewBinder viewBinder, ReportActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
