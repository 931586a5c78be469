/*
 * Brackets each scroll of WheelViewDialogOld's first wheel with the confirmed flag. Change events
 * are skipped while it is set, and the second wheel is rebuilt once when scrolling stops.
 */
package com.mt.marryyou.common.dialog;

import kankan.wheel.widget.WheelView;

class WheelViewDialogOldScrollListener implements kankan.wheel.widget.OnWheelScrollListener {
    final WheelViewDialogOld dialog;

    WheelViewDialogOldScrollListener(WheelViewDialogOld dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        dialog.confirmed = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        if (dialog.data2 != null) {
            // The rebuild uses the item the first wheel stopped on and runs before confirmed is
            // cleared.
            dialog.initWheel(dialog.wheelView2, dialog.data2, dialog.wheelView1.getCurrentItem());
        }
        dialog.confirmed = false;
    }
}
