/*
 * Keeps the photo upload description within maxTextLength, measured by CommonUtils.getTextLength.
 * The count label shows used/max, and the submit color follows the accepted text.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mt.marryyou.utils.CommonUtils;

class ContentTextWatcher implements TextWatcher {
  final UploadPhotosActivity activity;

  ContentTextWatcher(UploadPhotosActivity uploadPhotosActivity) {
    this.activity = uploadPhotosActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // Saves the text as it was before each edit so afterTextChanged can restore it when the edit
    // goes over the limit.
    this.activity.description = charSequence.toString();
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (TextUtils.isEmpty(editable.toString())) {
      // Empty text shows 0/max, e.g. "0/140" for a limit of 140, and returns before the length
      // check and submit color update.
      this.activity.tv_count.setText("0/" + this.activity.maxTextLength);
      return;
    }
    int d = CommonUtils.getTextLength(editable.toString());
    if (d > this.activity.maxTextLength) {
      // Over the limit: restore the text from before this change
      this.activity.et_content.setText(this.activity.description);
      this.activity.updateSubmitTextColor(this.activity.description);
      return;
    }
    this.activity.tv_count.setText(d + "/" + this.activity.maxTextLength);
    this.activity.updateSubmitTextColor(editable.toString());
  }
}
