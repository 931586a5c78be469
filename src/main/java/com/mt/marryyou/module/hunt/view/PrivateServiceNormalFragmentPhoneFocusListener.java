/*
 * Checks the phone field of PrivateServiceNormalFragment each time it loses focus and shows a
 * toast when AppUtils.isValidPhoneNumber rejects the text. Gaining focus does nothing, and so does
 * any focus change while the fragment's paused flag is true.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

class PrivateServiceNormalFragmentPhoneFocusListener implements View.OnFocusChangeListener {
  final PrivateServiceNormalFragment fragment;

  PrivateServiceNormalFragmentPhoneFocusListener(PrivateServiceNormalFragment fragment) {
    this.fragment = fragment;
  }

  // Validates the phone number when the field loses focus
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
      if(!fragment.paused) {
      if (!hasFocus) {
          if (!AppUtils.isValidPhoneNumber(fragment.tv_phone.getText().toString())) {
              ToastUtils.showToast(fragment.getActivity(), "手机号码输入不正确，请重新输入");
          }
      }}
  }
}
