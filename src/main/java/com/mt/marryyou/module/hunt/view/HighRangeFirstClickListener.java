/*
 * Passes clicks on a bound HighRangeFragment view to the fragment's onViewClick together with the
 * view; the debouncing base class drops rapid repeat clicks first.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HighRangeFirstClickListener extends DebouncingOnClickListener {
    final HighRangeFragment$$ViewBinder binder;
    final HighRangeFragment fragment;

    HighRangeFirstClickListener(HighRangeFragment$$ViewBinder target, HighRangeFragment source) {
        binder = target;
        fragment = source;
      }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
      }
    }
