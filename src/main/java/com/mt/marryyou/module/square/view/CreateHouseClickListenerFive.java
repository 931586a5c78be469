/*
 * Debounced ButterKnife click listener on a CreateVideoHouseFragment view; doClick hands the
 * clicked view to the fragment's onViewClick, which decides what the click does.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateHouseClickListenerFive extends DebouncingOnClickListener {
    final CreateVideoHouseFragment$$ViewBinder binder;
    final CreateVideoHouseFragment fragment;

    CreateHouseClickListenerFive(CreateVideoHouseFragment$$ViewBinder binder, CreateVideoHouseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.onViewClick(p0);
    }
}
