/*
 * Passes each click of the single-wheel dialog's cancel button on to WheelViewDialog.onViewClick,
 * unchanged. The binder and dialog are set once in the constructor and never replaced.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is debounced through ButterKnife. The clicked view tells onViewClick which button fired.
 */
class WheelViewDialogCancelClickListener extends DebouncingOnClickListener {
    final WheelViewDialog$$ViewBinder binder;
    final WheelViewDialog dialog;

    WheelViewDialogCancelClickListener(WheelViewDialog$$ViewBinder binder, WheelViewDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClick(view);
    }
}
