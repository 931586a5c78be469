/*
 * Calls PrivateServiceNormalFragment.onViewClick with the clicked view whenever the debouncing
 * base class accepts a click; the binder and fragment are set at construction and, being final,
 * are never reassigned.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceNormalFragmentSixthClickListener extends DebouncingOnClickListener {
  final PrivateServiceNormalFragment$$ViewBinder viewBinder;

  final PrivateServiceNormalFragment fragment;

  PrivateServiceNormalFragmentSixthClickListener(PrivateServiceNormalFragment$$ViewBinder viewBinder, PrivateServiceNormalFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
