/*
 * Forwards clicks on the backup start screen to StartActivityBackup.onViewClick, which chooses the
 * action from the view passed in. DebouncingOnClickListener filters out fast repeated clicks
 * before doClick is reached.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 启动页后备界面的点击监听
 */

class BackupViewClickListener extends DebouncingOnClickListener {
    final StartActivityBackup$$ViewBinder viewBinder;
    final StartActivityBackup activity;

    BackupViewClickListener(StartActivityBackup$$ViewBinder viewBinder, StartActivityBackup target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
