/*
 * Hands a bound TaProfileFragment view's click to the fragment's onViewClick with the view, once
 * ButterKnife's debouncing base has filtered out rapid repeats.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaProfileClickListener3 extends DebouncingOnClickListener {
    final TaProfileFragment$$ViewBinder binder;
    final TaProfileFragment fragment;

    TaProfileClickListener3(TaProfileFragment$$ViewBinder target, TaProfileFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
