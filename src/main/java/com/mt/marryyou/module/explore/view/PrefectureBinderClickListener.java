/*
 * Click listener that PrefectureFragment$$ViewBinder attaches to a view; each click that passes
 * the debouncing base goes to PrefectureFragment.onViewClick, which picks the action by view id.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrefectureBinderClickListener extends DebouncingOnClickListener {
  final PrefectureFragment$$ViewBinder binder;
  final PrefectureFragment fragment;

  PrefectureBinderClickListener(PrefectureFragment$$ViewBinder binder, PrefectureFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
