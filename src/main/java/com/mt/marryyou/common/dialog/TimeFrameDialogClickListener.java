/*
 * Forwards debounced clicks from a bound view of TimeFrameWheelViewDialog to its onViewClick
 * method, which handles every button the binder wires up.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeFrameDialogClickListener extends DebouncingOnClickListener {
    final TimeFrameWheelViewDialog$$ViewBinder binder;
    final TimeFrameWheelViewDialog dialog;

    TimeFrameDialogClickListener(TimeFrameWheelViewDialog$$ViewBinder binder, TimeFrameWheelViewDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The dialog reads the view to work out which control was tapped.
        dialog.onViewClick(view);
    }
}
