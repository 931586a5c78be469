/*
 * Forwards debounced taps on views bound by HuoDongDialogFragment$$ViewBinder to the fragment's
 * onViewClick. ButterKnife's base class filters rapid repeats before doClick is reached.
 */
package com.mt.marryyou.module.hunt.view;

import butterknife.internal.DebouncingOnClickListener;

class HuoDongDialogClickListener extends DebouncingOnClickListener {
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment$$ViewBinder binder;
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment;

  HuoDongDialogClickListener(com.mt.marryyou.module.hunt.view.HuoDongDialogFragment$$ViewBinder binder,
      com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment) {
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
