/*
 * Forwards clicks on the back view to PrefectureFragment2.onViewClick, where the iv_back case
 * finishes the activity; the debouncing base drops rapid repeat clicks.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrefectureBackClickListener extends DebouncingOnClickListener {
  final PrefectureFragment2$$ViewBinder binder;
  final PrefectureFragment2 fragment;

  PrefectureBackClickListener(PrefectureFragment2$$ViewBinder binder, PrefectureFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
