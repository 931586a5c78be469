/*
 * Routes clicks from views wired by SettingActivity's view binder to onViewClick, which tells them
 * apart by the passed view; the debouncing base class ignores a click arriving before the previous
 * one is handled.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListenerA extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  SettingClickListenerA(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
    super();
    this.binder = settingActivity$$ViewBinder;
    this.activity = settingActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
