/*
 * Drives the first wheel of TimeFrameWheelViewDialog. Picking a start hour stores it in
 * selectedValue1 and refills items2 with hour labels from the next hour up to maxValue. The second
 * wheel is then rebuilt from that list.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

class TimeFrameWheelSelectListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final TimeFrameWheelViewDialog dialog;

    TimeFrameWheelSelectListener(TimeFrameWheelViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelSelected(int index, String value) {
        if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.selectedValue1 = value;
            // items2 is cleared and refilled in place, so "不限" leaves the second wheel empty.
            dialog.items2.clear();
            if (!value.equals("不限")) {
                // The text before the colon must be an integer, e.g. "9:00" gives start 9 and
                // fillHourLabels(10, maxValue, items2); anything else throws
                // NumberFormatException.
                Integer start = Integer.parseInt(value.split(":")[0]);
                dialog.fillHourLabels(start + 1, dialog.maxValue, dialog.items2);
            }
            // The first wheel's index is passed on when rebuilding the second wheel.
            dialog.setupPicker(dialog.wheelView2, dialog.items2, index);
        }
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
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
