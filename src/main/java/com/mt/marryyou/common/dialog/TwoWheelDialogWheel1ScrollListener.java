/*
 * Watches the TwoWheelViewDialog wheel whose selection is stored in value2, logging each pick. Its
 * scroll state sets or clears the locked flag shared with the other wheel's listener.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.mt.marryyou.utils.LogUtils;

class TwoWheelDialogWheel1ScrollListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final TwoWheelViewDialog dialog;

    TwoWheelDialogWheel1ScrollListener(TwoWheelViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelSelected(int index, String value) {
        // A late selection after the activity is finishing leaves value2 as it was.
        if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.value2 = value;
        }
        LogUtils.error("WheelViewDialog", "onWheelSelected scrolling" + dialog.locked + "  wheel2Value" + dialog.value2);
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        // Any state other than 0 marks the dialog locked until a state 0 callback arrives.
        switch (state) {
            case 0:
                dialog.locked = false;
                break;
            default:
                dialog.locked = true;
                break;
        }
    }
}
