/*
 * Forwards a debounced click from a bound TaProfileFragment view to the fragment's onViewClick,
 * handing over the clicked view so one method receives the click.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaProfileClickListener13 extends DebouncingOnClickListener {
    final TaProfileFragment$$ViewBinder binder;
    final TaProfileFragment fragment;

    TaProfileClickListener13(TaProfileFragment$$ViewBinder target, TaProfileFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
