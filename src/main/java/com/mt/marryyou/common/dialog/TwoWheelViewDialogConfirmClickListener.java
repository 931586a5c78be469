/*
 * Passes every click it receives straight to TwoWheelViewDialog.onViewClick, unchanged. The
 * confirm button differs from the cancel button only by the view it hands over. The binder and
 * dialog it was built with stay fixed.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This also routes to onViewClick, which tells buttons apart by the view passed in. Taps are
 * debounced.
 */
class TwoWheelViewDialogConfirmClickListener extends DebouncingOnClickListener {
    final TwoWheelViewDialog$$ViewBinder binder;
    final TwoWheelViewDialog dialog;

    TwoWheelViewDialogConfirmClickListener(TwoWheelViewDialog$$ViewBinder binder, TwoWheelViewDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClick(view);
    }
}
