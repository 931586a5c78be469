/*
 * Caps the house name at 16 by CommonUtils.getByteLength: beforeTextChanged saves the current text
 * into the fragment's pendingName, and an edit that exceeds the cap is undone.
 */
package com.mt.marryyou.module.square.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.mt.marryyou.utils.CommonUtils;

/**
 * 名字输入框的内容监听
 */
class HouseNameTextWatcher implements TextWatcher {

    final CreateVideoHouseFragment fragment;

    HouseNameTextWatcher(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        this.fragment.pendingName = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 16 is allowed; at 17 or more et_house_name is reset to pendingName, the text from before
        // this edit.
        if (CommonUtils.getByteLength(editable.toString()) > 16) {
            this.fragment.et_house_name.setText(this.fragment.pendingName);
        }

    }
}
