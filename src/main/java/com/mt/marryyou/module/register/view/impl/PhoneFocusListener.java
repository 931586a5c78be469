/*
 * Checks the phone field when it loses focus and enables or disables the get-code button to match;
 * gaining focus changes nothing.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import com.marryyou.R;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

class PhoneFocusListener implements View.OnFocusChangeListener {

    final RegisterActivity activity;

    PhoneFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            boolean phone = AppUtils.isValidPhoneNumber(activity.etPhone.getText().toString());
            if (!phone) {
                ToastUtils.showToast(activity, R.string.mobile_not_correct);
                // Both enabled and clickable are switched so the button takes no taps;
                // CountdownHandler turns both back on when its count reaches zero.
                activity.tvGetCode.setEnabled(false);
                activity.tvGetCode.setClickable(false);
            } else {
                activity.tvGetCode.setEnabled(true);
                activity.tvGetCode.setClickable(true);
            }

        }
    }
}
