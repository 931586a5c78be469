/*
 * Hands each click that passes the debouncing base to PrefectureFragment.onViewClick, which
 * switches on the clicked view's id. The binder reference is held alongside the fragment.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrefectureClickListener extends DebouncingOnClickListener {
  final PrefectureFragment$$ViewBinder binder;
  final PrefectureFragment fragment;

  PrefectureClickListener(PrefectureFragment$$ViewBinder binder, PrefectureFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
