/*
 * Caps a name field at 16 by CommonUtils.getByteLength: the text before each edit is saved in
 * BoxSettingActivity.previousName, and an edit that pushes it past the cap is undone.
 */
package com.mt.marryyou.module.square.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.mt.marryyou.utils.CommonUtils;

/**
 * 名字输入框的内容监听
 */
class BoxNameTextWatcher implements TextWatcher {

    final BoxSettingActivity activity;

    BoxNameTextWatcher(BoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        this.activity.previousName = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Exactly 16 passes; 17 or more puts the saved text back into tv_name.
        if (CommonUtils.getByteLength(editable.toString()) > 16) {
            this.activity.tv_name.setText(this.activity.previousName);
        }

    }
}
