/*
 * Forwards clicks on tv_desc_detail to PrefectureFragment2.onViewClick, which opens the selected
 * person's full about-me text in a popup; the debouncing base drops rapid repeats.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrefectureDescClickListener extends DebouncingOnClickListener {
  final PrefectureFragment2$$ViewBinder binder;
  final PrefectureFragment2 fragment;

  PrefectureDescClickListener(PrefectureFragment2$$ViewBinder binder, PrefectureFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
