/*
 * Sends debounced clicks to TimeFrameWheelViewDialog.onViewClick along with the clicked view; the
 * DebouncingOnClickListener base ignores clicks repeated in quick succession.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeFrameClickListener extends DebouncingOnClickListener {
  final TimeFrameWheelViewDialog$$ViewBinder binder;
  final TimeFrameWheelViewDialog target;

  TimeFrameClickListener(TimeFrameWheelViewDialog$$ViewBinder binder, TimeFrameWheelViewDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
