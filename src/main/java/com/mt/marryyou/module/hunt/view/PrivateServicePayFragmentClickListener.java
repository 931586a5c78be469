/*
 * Sends debounced clicks to PrivateServicePayFragment.onViewClick with the tapped view; the binder
 * reference is stored next to the fragment, but doClick uses only the fragment, and rapid repeats
 * never reach it.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServicePayFragmentClickListener extends DebouncingOnClickListener {
  final PrivateServicePayFragment$$ViewBinder viewBinder;

  final PrivateServicePayFragment fragment;

  PrivateServicePayFragmentClickListener(PrivateServicePayFragment$$ViewBinder viewBinder, PrivateServicePayFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
