/*
 * Connects the wheel picker to BirthdayPickerPopup by writing each selected date string into the
 * popup's selectedDate. It also keeps confirm disabled while the wheel is scrolling, so a date
 * that is still moving can't be posted.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

class BirthdayWheelListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final BirthdayPickerPopup popup;

    BirthdayWheelListener(BirthdayPickerPopup birthdayPickerPopup) {
        this.popup = birthdayPickerPopup;
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        // Any scroll state other than 0 disables confirm. Confirm is enabled again once the state
        // returns to 0.
        if (state != 0) {
            this.popup.confirmButton.setEnabled(false);
        } else {
            this.popup.confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onWheelSelected(int position, String dateString) {
        // This is the value onClick posts when confirm is tapped.
        this.popup.selectedDate = dateString;
    }
}
