/*
 * Relays accepted clicks from a bound view to PrivateServiceNormalFragment.onViewClick;
 * DebouncingOnClickListener decides whether a tap counts, and the fragment decides the action from
 * the view it receives.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceNormalFragmentThirdClickListener extends DebouncingOnClickListener {
  final PrivateServiceNormalFragment$$ViewBinder viewBinder;

  final PrivateServiceNormalFragment fragment;

  PrivateServiceNormalFragmentThirdClickListener(PrivateServiceNormalFragment$$ViewBinder viewBinder, PrivateServiceNormalFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
