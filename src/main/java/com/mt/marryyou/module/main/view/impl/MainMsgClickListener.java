/*
 * Sends each click on the message screen's bound views to MainMsgFragment.onViewClick.
 * ButterKnife's debouncing base class drops clicks that arrive right after an accepted one.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMsgClickListener extends DebouncingOnClickListener {
  final MainMsgFragment$$ViewBinder binder;

  final MainMsgFragment fragment;

  MainMsgClickListener(MainMsgFragment$$ViewBinder binder, MainMsgFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
