/*
 * Routes taps on views bound by HighRangeFragment$$ViewBinder to the fragment's onViewClick.
 * ButterKnife's DebouncingOnClickListener filters rapid repeat taps before doClick runs.
 */
package com.mt.marryyou.module.hunt.view;

import butterknife.internal.DebouncingOnClickListener;

class HighRangeClickListener extends DebouncingOnClickListener {
  final com.mt.marryyou.module.hunt.view.HighRangeFragment$$ViewBinder binder;
  final com.mt.marryyou.module.hunt.view.HighRangeFragment fragment;

  HighRangeClickListener(com.mt.marryyou.module.hunt.view.HighRangeFragment$$ViewBinder binder,
      com.mt.marryyou.module.hunt.view.HighRangeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * onViewClick receives the tapped view and must branch on it itself.
   */
  @Override public void doClick(android.view.View view) {
    fragment.onViewClick(view);
  }
}
