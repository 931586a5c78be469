/*
 * Validates the phone field when it loses focus and shows a fixed warning toast if AppUtils
 * rejects the entered text as a phone number.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

class PhoneFocusValidator implements android.view.View.OnFocusChangeListener {
    PhoneFocusValidator(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Runs only on focus loss, so the user is not warned while still typing; gaining focus
        // does nothing.
        if (!hasFocus && !AppUtils.isValidPhoneNumber(activity.etPhone.getText().toString()))
            ToastUtils.showToast(activity, "\u8D26\u53F7\u586B\u5199\u6709\u8BEF\uFF0C\u8BF7\u68C0\u67E5\u540E\u91CD\u65B0\u586B\u5199");
    }

    final FindPwdActivity activity;
}
