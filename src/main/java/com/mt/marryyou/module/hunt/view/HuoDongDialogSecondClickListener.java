/*
 * A second debounced tap binding for HuoDongDialogFragment$$ViewBinder. It behaves like
 * HuoDongDialogClickListener, passing the tapped view to the fragment's onViewClick.
 */
package com.mt.marryyou.module.hunt.view;

import butterknife.internal.DebouncingOnClickListener;

class HuoDongDialogSecondClickListener extends DebouncingOnClickListener {
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment$$ViewBinder binder;
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment;

  HuoDongDialogSecondClickListener(com.mt.marryyou.module.hunt.view.HuoDongDialogFragment$$ViewBinder binder,
      com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(android.view.View view) {
    fragment.onViewClick(view);
  }
}
