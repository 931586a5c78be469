/*
 * Forwards debounced taps on views bound by HuoDongListActivity$$ViewBinder to the activity's
 * onViewClick, which receives the tapped view and must branch on it.
 */
package com.mt.marryyou.module.hunt.view;

import butterknife.internal.DebouncingOnClickListener;

class HuoDongListClickListener extends DebouncingOnClickListener {
  final com.mt.marryyou.module.hunt.view.HuoDongListActivity$$ViewBinder binder;
  final com.mt.marryyou.module.hunt.view.HuoDongListActivity activity;

  HuoDongListClickListener(com.mt.marryyou.module.hunt.view.HuoDongListActivity$$ViewBinder binder,
      com.mt.marryyou.module.hunt.view.HuoDongListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onViewClick(view);
  }
}
