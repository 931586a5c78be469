/*
 * Stores the city picked on the location dialog's second wheel in selectedCity. It also sets or
 * clears the dialog's confirmed flag as that wheel starts and stops scrolling.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

class WheelViewLocationCityListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final WheelViewLocationDialog dialog;

    WheelViewLocationCityListener(WheelViewLocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelSelected(int index, String value) {
        // The confirmed flag is shared with WheelViewLocationProvinceListener. While it is set,
        // selections are ignored.
        if (dialog.confirmed) {
            return;
        }
        // A selection arriving after the activity is gone or finishing is dropped.
        if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
            return;
        }
        // selectedCity keeps its previous value whenever either guard above returns early.
        dialog.selectedCity = value;
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        // State 0 clears the flag and any other state sets it, so a scroll on this wheel also
        // blocks province selections.
        switch (state) {
            case 0:
                dialog.confirmed = false;
                break;
            default:
                dialog.confirmed = true;
                break;
        }
    }
}
