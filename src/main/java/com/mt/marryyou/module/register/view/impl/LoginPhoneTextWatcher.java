/*
 * Keeps the clear icon visible only while the phone field has text. Once the entry is 11
 * characters or longer, it checks the number after each edit.
 */
package com.mt.marryyou.module.register.view.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

class LoginPhoneTextWatcher implements TextWatcher {
  final LoginActivity activity;

  LoginPhoneTextWatcher(LoginActivity activity) {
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

    //clear
    if (TextUtils.isEmpty(s.toString())){
      // GONE, unlike INVISIBLE, also removes the icon's layout space.
      activity.iv_clear.setVisibility(View.GONE);
    }else {
      activity.iv_clear.setVisibility(View.VISIBLE);
    }

    // Below 11 characters no check runs; at 11 or more, every further edit checks again and can
    // show the toast again.
    if (s.toString().length() >= 11){
      if (!AppUtils.isValidPhoneNumber(s.toString())){
        ToastUtils.showToast(activity,"账号填写有误，请检查后重新填写");
      }
    }


  }
}
