/*
 * Watches the second wheel of TimeFrameWheelViewDialog. Each selection is stored in
 * selectedValue2, and scroll-state changes toggle the dialog's disabled flag, which is shared with
 * the first wheel's listener.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.mt.marryyou.utils.LogUtils;

class TimeFrameWheelScrollListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final TimeFrameWheelViewDialog dialog;

    TimeFrameWheelScrollListener(TimeFrameWheelViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelSelected(int index, String value) {
        // A selection reported after the activity is gone or finishing leaves selectedValue2
        // unchanged.
        if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.selectedValue2 = value;
        }
        // The log runs even when the guard above skips the update.
        LogUtils.error("WheelViewDialog", "onWheelSelected scrolling" + dialog.disabled + "  wheel2Value" + dialog.selectedValue2);
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        // State 0 clears disabled; any other state sets it, so the flag stays true while either
        // wheel is moving.
        switch (state) {
            case 0:
                dialog.disabled = false;
                break;
            default:
                dialog.disabled = true;
                break;
        }
    }
}
