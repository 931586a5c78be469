/*
 * Relays accepted clicks from a bound view into ReportActivity.onViewClick; the listener holds no
 * state beyond the binder and activity set at construction.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportActivityThirdClickListener extends DebouncingOnClickListener {
  final ReportActivity$$ViewBinder viewBinder;

  final ReportActivity activity;

  ReportActivityThirdClickListener(ReportActivity$$ViewBinder viewBinder, ReportActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
