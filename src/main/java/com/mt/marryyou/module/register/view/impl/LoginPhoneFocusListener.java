/*
 * Checks the phone field when it loses focus and shows an error toast if AppUtils rejects the
 * entered number.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

class LoginPhoneFocusListener implements View.OnFocusChangeListener {
  final LoginActivity activity;

  LoginPhoneFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Gaining focus does nothing; only leaving the field runs the check.
    if (!hasFocus){
      if (!AppUtils.isValidPhoneNumber(activity.etPhone.getText().toString())){
        ToastUtils.showToast(activity,"账号填写有误，请检查后重新填写");
      }
    }
  }
}
