/*
 * Hands clicks on a bound TaProfileFragment view to the fragment's onViewClick along with the
 * view, after ButterKnife's debouncing base has filtered repeat taps.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaProfileClickListener11 extends DebouncingOnClickListener {
    final TaProfileFragment$$ViewBinder binder;
    final TaProfileFragment fragment;

    TaProfileClickListener11(TaProfileFragment$$ViewBinder target, TaProfileFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
