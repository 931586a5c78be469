/*
 * Filters the nickname field as the user types, using the text cached in the activity before each
 * edit. An edit with invalid XML characters is rolled back to that cache. Text that fails
 * isValidText is stripped of disallowed characters. Valid text over 12 weighted units is replaced
 * by the truncated cache, and after every change the cursor moves to the end.
 */
package com.mt.marryyou.module.register.view.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

class NicknameTextWatcher implements TextWatcher {

    final BaseProfileAuthActivity activity;

    NicknameTextWatcher(BaseProfileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.cachedState = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            if (AppUtils.hasInvalidXmlChars(s.toString())) {
                activity.et_nickname.setText(activity.cachedState);
                ToastUtils.showToast(activity, "不能输入非法字符");
            } else if (!AppUtils.isValidText(s.toString())) {
                String temp = s.toString().replaceAll(" ", "");
                temp = temp.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9\\p{P}]", "");
                activity.et_nickname.setText(temp);
                ToastUtils.showToast(activity, "不能输入非法字符");
            } else {
                // Chinese characters count twice towards the limit
                int count2 = AppUtils.countChineseChars(s.toString());
                // For example, 5 counted Chinese characters in an 8-character string give 5*2 + 3
                // = 13, which exceeds 12.
                int length = count2 * 2 + (s.toString().length() - count2);
                if (length > 12) {
                    ToastUtils.showToast(activity, "字数超过限制");
                    activity.et_nickname.setText(activity.truncateNickname(activity.cachedState));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Puts the cursor after the last character; any exception from setSelection is printed
            // and the edit is kept.
            activity.et_nickname.setSelection(s.toString().length());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
