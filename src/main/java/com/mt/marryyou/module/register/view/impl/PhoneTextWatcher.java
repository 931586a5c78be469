/*
 * All work happens in afterTextChanged, once an edit has been applied to the field; the two other
 * callbacks are left empty.
 */
package com.mt.marryyou.module.register.view.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

/**
 * Watches FindPwdActivity's phone field: from 11 characters on, an invalid number shows a toast,
 * as LoginPhoneTextWatcher does on the login screen.
 */
class PhoneTextWatcher implements TextWatcher {
    final FindPwdActivity activity;

    PhoneTextWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text under 11 characters is never checked, so a partly typed number stays silent. From
        // 11 on, each further edit of an invalid number shows the toast again; for example, typing
        // a 12th digit repeats it.
        if (s.toString().length() >= 11 && !AppUtils.isValidPhoneNumber(s.toString())) {
            ToastUtils.showToast(activity, "账号填写有误，请检查后重新填写");
        }
    }
}
