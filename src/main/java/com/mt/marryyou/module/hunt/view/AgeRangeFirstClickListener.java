/*
 * Routes clicks on a bound AgeRangeFragment view to the fragment's onViewClick with the clicked
 * view; ButterKnife's debouncing base drops rapid repeat clicks before doClick runs.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgeRangeFirstClickListener extends DebouncingOnClickListener {
    final AgeRangeFragment$$ViewBinder binder;
    final AgeRangeFragment fragment;

    AgeRangeFirstClickListener(AgeRangeFragment$$ViewBinder target, AgeRangeFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
