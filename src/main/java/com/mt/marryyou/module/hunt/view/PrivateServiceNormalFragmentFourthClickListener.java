/*
 * Routes a click to PrivateServiceNormalFragment.onViewClick once the DebouncingOnClickListener
 * base has let it through; that method receives the clicked view and decides what to do from it.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceNormalFragmentFourthClickListener extends DebouncingOnClickListener {
  final PrivateServiceNormalFragment$$ViewBinder viewBinder;

  final PrivateServiceNormalFragment fragment;

  PrivateServiceNormalFragmentFourthClickListener(PrivateServiceNormalFragment$$ViewBinder viewBinder, PrivateServiceNormalFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
