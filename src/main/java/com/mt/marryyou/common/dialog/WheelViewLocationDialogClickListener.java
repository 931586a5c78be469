/*
 * Forwards debounced clicks from a bound view of WheelViewLocationDialog to the dialog's
 * onViewClick, where the action for each button is chosen.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WheelViewLocationDialogClickListener extends DebouncingOnClickListener {
    final WheelViewLocationDialog$$ViewBinder binder;
    final WheelViewLocationDialog dialog;

    WheelViewLocationDialogClickListener(WheelViewLocationDialog$$ViewBinder binder, WheelViewLocationDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The dialog identifies the tapped button from the view.
        dialog.onViewClick(view);
    }
}
