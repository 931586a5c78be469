/*
 * Relays a bound TaProfileFragment view's click to the fragment's onViewClick with the view
 * itself, after the debouncing base class has dropped quick repeats.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaProfileClickListener16 extends DebouncingOnClickListener {
    final TaProfileFragment$$ViewBinder binder;
    final TaProfileFragment fragment;

    TaProfileClickListener16(TaProfileFragment$$ViewBinder target, TaProfileFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
