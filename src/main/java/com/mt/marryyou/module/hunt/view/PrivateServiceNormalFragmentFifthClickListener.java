/*
 * One of several debounced listeners that share PrivateServiceNormalFragment.onViewClick as a
 * single handler; doClick hands over the clicked view, so the fragment chooses the action by view
 * rather than by listener.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceNormalFragmentFifthClickListener extends DebouncingOnClickListener {
  final PrivateServiceNormalFragment$$ViewBinder viewBinder;

  final PrivateServiceNormalFragment fragment;

  PrivateServiceNormalFragmentFifthClickListener(PrivateServiceNormalFragment$$ViewBinder viewBinder, PrivateServiceNormalFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
