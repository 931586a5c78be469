/*
 * Tracks the first wheel of WheelViewDialog. Every selection goes into selectedValue1, and the
 * second wheel is rebuilt from data2 only when the wheel is not scrolling.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

class WheelViewDialogWheelSelectListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final WheelViewDialog dialog;

    WheelViewDialogWheelSelectListener(WheelViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        // locked is true for any state other than 0, which blocks rebuilds during a scroll.
        switch (state) {
            case 0:
                dialog.locked = false;
                break;
            default:
                dialog.locked = true;
                break;
        }
    }

    @Override
    public void onWheelSelected(int index, String value) {
        // selectedValue1 is updated even while locked, so it always holds the latest reported
        // item.
        dialog.selectedValue1 = value;
        if (!dialog.locked && dialog.data2 != null) {
            // Needs data2; when data2 is null the dialog has a single wheel and nothing is
            // rebuilt.
            dialog.setupWheel(dialog.wheelView2, dialog.data2, index);
        }
    }
}
