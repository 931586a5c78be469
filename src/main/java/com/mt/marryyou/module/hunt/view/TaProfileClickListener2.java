/*
 * Sends a debounced click from a bound TaProfileFragment view to the fragment's onViewClick,
 * passing the clicked view so the fragment can tell which view fired.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaProfileClickListener2 extends DebouncingOnClickListener {
    final TaProfileFragment$$ViewBinder binder;
    final TaProfileFragment fragment;

    TaProfileClickListener2(TaProfileFragment$$ViewBinder target, TaProfileFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
