/*
 * Click listener for the user dialog's close icon. It inherits ButterKnife's debouncing of
 * repeated clicks and passes the view to VideoUserDialog.onViewClick, which branches on its ID.
 */
package com.mt.marryyou.module.square.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCloseClickListener extends DebouncingOnClickListener {
    final VideoUserDialog$$ViewBinder binder;
    final VideoUserDialog dialog;

    UserCloseClickListener(VideoUserDialog$$ViewBinder binder, VideoUserDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClick(v);
    }
}
