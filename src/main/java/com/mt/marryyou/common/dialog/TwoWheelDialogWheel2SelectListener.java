/*
 * Handles the TwoWheelViewDialog wheel that sets value1. Each pick rebuilds values2 with
 * appendRange from the picked number to maxValue, so the other wheel offers only values from that
 * point up.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

class TwoWheelDialogWheel2SelectListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final TwoWheelViewDialog dialog;

    TwoWheelDialogWheel2SelectListener(TwoWheelViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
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
        if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.value1 = value;
            // values2 is reused, so clearing it also empties the other wheel when "不限" is picked.
            dialog.values2.clear();
            if (!value.equals("不限")) {
                // The whole value must parse as an integer, e.g. "25" calls appendRange(25,
                // maxValue, values2); text that is not a number throws.
                Integer start = Integer.parseInt(value);
                dialog.appendRange(start, dialog.maxValue, dialog.values2);
            }
            // The picked index from this wheel is passed along when rebuilding wheelView2.
            dialog.setupWheel(dialog.wheelView2, dialog.values2, index);
        }
    }
}
