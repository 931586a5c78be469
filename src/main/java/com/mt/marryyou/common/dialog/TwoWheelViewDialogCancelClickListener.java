/*
 * Forwards each click it receives to TwoWheelViewDialog.onViewClick with the view unchanged. The
 * cancel and confirm listeners share this body and differ only in which button they are attached
 * to. Both references are fixed in the constructor.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing drops a rapid repeat tap. The clicked view tells onViewClick which
 * button fired.
 */
class TwoWheelViewDialogCancelClickListener extends DebouncingOnClickListener {
    final TwoWheelViewDialog$$ViewBinder binder;
    final TwoWheelViewDialog dialog;

    TwoWheelViewDialogCancelClickListener(TwoWheelViewDialog$$ViewBinder binder, TwoWheelViewDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClick(view);
    }
}
