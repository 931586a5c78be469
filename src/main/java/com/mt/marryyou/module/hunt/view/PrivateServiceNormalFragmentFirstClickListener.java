/*
 * Forwards debounced clicks to PrivateServiceNormalFragment.onViewClick, passing the clicked view;
 * the binder reference is stored alongside the fragment, but only the fragment is called when a
 * click arrives.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceNormalFragmentFirstClickListener extends DebouncingOnClickListener {
  final PrivateServiceNormalFragment$$ViewBinder viewBinder;

  final PrivateServiceNormalFragment fragment;

  PrivateServiceNormalFragmentFirstClickListener(PrivateServiceNormalFragment$$ViewBinder viewBinder, PrivateServiceNormalFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
