/*
 * Debounced ButterKnife listener for one bound BoxSettingActivity view; doClick forwards the
 * clicked view to onViewClick, where the action is chosen.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoxSettingClickListenerFour extends DebouncingOnClickListener {
    final BoxSettingActivity$$ViewBinder binder;
    final BoxSettingActivity activity;

    BoxSettingClickListenerFour(BoxSettingActivity$$ViewBinder binder, BoxSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onViewClick(p0);
    }
}
