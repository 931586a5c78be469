/*
 * A second debounced tap binding for LikeEachOtherFragment$$ViewBinder. It behaves like
 * LikeEachOtherClickListener, passing the tapped view to the fragment's onViewClick.
 */
package com.mt.marryyou.module.hunt.view;

import butterknife.internal.DebouncingOnClickListener;

class LikeEachOtherSecondClickListener extends DebouncingOnClickListener {
  final com.mt.marryyou.module.hunt.view.LikeEachOtherFragment$$ViewBinder binder;
  final com.mt.marryyou.module.hunt.view.LikeEachOtherFragment fragment;

  LikeEachOtherSecondClickListener(com.mt.marryyou.module.hunt.view.LikeEachOtherFragment$$ViewBinder binder,
      com.mt.marryyou.module.hunt.view.LikeEachOtherFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The binder reference is stored but doClick only uses the fragment.
   */
  @Override public void doClick(android.view.View view) {
    fragment.onViewClick(view);
  }
}
