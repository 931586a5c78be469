/*
 * Passes debounced clicks from another bound view of WheelViewLocationDialog into the shared
 * onViewClick handler, which sorts them out by view.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WheelViewLocationDialogSecondClickListener extends DebouncingOnClickListener {
    final WheelViewLocationDialog$$ViewBinder binder;
    final WheelViewLocationDialog dialog;

    WheelViewLocationDialogSecondClickListener(WheelViewLocationDialog$$ViewBinder binder, WheelViewLocationDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // Behaviour for this control depends entirely on how onViewClick handles the view it is
        // given.
        dialog.onViewClick(view);
    }
}
