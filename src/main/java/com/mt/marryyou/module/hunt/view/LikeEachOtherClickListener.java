/*
 * Forwards debounced taps on views bound by LikeEachOtherFragment$$ViewBinder to the fragment's
 * onViewClick. ButterKnife's base class filters rapid repeats before doClick runs.
 */
package com.mt.marryyou.module.hunt.view;

import butterknife.internal.DebouncingOnClickListener;

class LikeEachOtherClickListener extends DebouncingOnClickListener {
  final com.mt.marryyou.module.hunt.view.LikeEachOtherFragment$$ViewBinder binder;
  final com.mt.marryyou.module.hunt.view.LikeEachOtherFragment fragment;

  LikeEachOtherClickListener(com.mt.marryyou.module.hunt.view.LikeEachOtherFragment$$ViewBinder binder,
      com.mt.marryyou.module.hunt.view.LikeEachOtherFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The fragment receives the tapped view and must branch on it itself.
   */
  @Override public void doClick(android.view.View view) {
    fragment.onViewClick(view);
  }
}
