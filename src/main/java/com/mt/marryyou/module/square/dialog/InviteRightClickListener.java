/*
 * Click listener for the invite dialog's right button. It inherits ButterKnife's debouncing of
 * repeated clicks and passes the clicked view to VideoInviteDialog.onViewClick, which branches on
 * its ID.
 */
package com.mt.marryyou.module.square.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteRightClickListener extends DebouncingOnClickListener {
    final VideoInviteDialog$$ViewBinder binder;
    final VideoInviteDialog dialog;

    InviteRightClickListener(VideoInviteDialog$$ViewBinder binder, VideoInviteDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClick(v);
    }
}
