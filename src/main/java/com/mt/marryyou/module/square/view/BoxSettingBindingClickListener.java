/*
 * DebouncingOnClickListener calls doClick only after filtering rapid repeat clicks, and doClick
 * passes the clicked view on so onViewClick can tell the bound controls apart.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener that forwards a bound view's click to BoxSettingActivity.onViewClick.
 */
class BoxSettingBindingClickListener extends DebouncingOnClickListener {
    final BoxSettingActivity$$ViewBinder binder;
    final BoxSettingActivity activity;

    BoxSettingBindingClickListener(BoxSettingActivity$$ViewBinder binder, BoxSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onViewClick(p0);
    }
}
