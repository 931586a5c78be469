/*
 * Debounced click handler for the backup start screen that forwards each accepted click to
 * StartActivityBackup.onViewClick. DebouncingOnClickListener drops rapid repeat clicks before
 * doClick runs, and the activity picks the action from the clicked view.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 启动页后备界面的点击监听
 */

class BackupClickListener extends DebouncingOnClickListener {
    final StartActivityBackup$$ViewBinder viewBinder;
    final StartActivityBackup activity;

    BackupClickListener(StartActivityBackup$$ViewBinder viewBinder, StartActivityBackup target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
