/*
 * Calls ReportActivity.onViewClick for each click the DebouncingOnClickListener base accepts; the
 * tapped view is forwarded so the activity can pick the action.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportActivityFourthClickListener extends DebouncingOnClickListener {
  final ReportActivity$$ViewBinder viewBinder;

  final ReportActivity activity;

  ReportActivityFourthClickListener(ReportActivity$$ViewBinder viewBinder, ReportActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
