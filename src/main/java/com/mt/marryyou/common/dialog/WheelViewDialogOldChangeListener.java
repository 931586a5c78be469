/*
 * Refills the second wheel of WheelViewDialogOld from data2 whenever the first wheel's item
 * changes, unless a scroll is under way or data2 is null.
 */
package com.mt.marryyou.common.dialog;

import kankan.wheel.widget.WheelView;

class WheelViewDialogOldChangeListener implements kankan.wheel.widget.OnWheelChangedListener {
    final WheelViewDialogOld dialog;

    WheelViewDialogOldChangeListener(WheelViewDialogOld dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // confirmed is set by the scroll listener while scrolling, so intermediate changes are
        // skipped and the refill happens once at scroll end.
        if (!dialog.confirmed) {
            if (dialog.data2 != null) {
                dialog.initWheel(dialog.wheelView2, dialog.data2, newValue);
            }
        }
    }
}
