/*
 * Debounced click listener from PrefectureFragment$$ViewBinder; it sends each accepted click to
 * PrefectureFragment.onViewClick, whose switch on the view id decides what happens.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrefectureViewClickListener extends DebouncingOnClickListener {
  final PrefectureFragment$$ViewBinder binder;
  final PrefectureFragment fragment;

  PrefectureViewClickListener(PrefectureFragment$$ViewBinder binder, PrefectureFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
