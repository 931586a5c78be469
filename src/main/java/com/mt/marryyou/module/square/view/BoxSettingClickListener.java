/*
 * Debounced click listener that passes each click reaching doClick on to
 * BoxSettingActivity.onViewClick with the clicked view, so a single handler there can switch on
 * the view id.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoxSettingClickListener extends DebouncingOnClickListener {
  final BoxSettingActivity$$ViewBinder binder;

  final BoxSettingActivity target;

  BoxSettingClickListener(BoxSettingActivity$$ViewBinder binder, BoxSettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
