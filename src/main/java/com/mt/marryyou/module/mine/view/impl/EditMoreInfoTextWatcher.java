/*
 * Caps the more-info editor at 300 words. Each edit's prior text is saved on the activity;
 * afterwards the counter and save-button colour follow the new text, or the saved text is restored
 * silently when the count exceeds 300.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mt.marryyou.utils.CommonUtils;

class EditMoreInfoTextWatcher implements TextWatcher {
  final EditMoreInfoActivity activity;

  EditMoreInfoTextWatcher(EditMoreInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Stores the text as it was before this edit; this is the rollback value used below.
    activity.pendingMoreInfo = s.toString();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (TextUtils.isEmpty(s.toString())) {
      activity.tv_count.setText("0/300");
    } else {
      int count = CommonUtils.getWordCount(s.toString());
      // For example, 301 words reverts the field, while 300 is kept. Unlike the about-me watcher,
      // no toast is shown here.
      if (count > 300) {
        activity.et_content.setText(activity.pendingMoreInfo);
        activity.updateSaveButtonColor(activity.pendingMoreInfo);
      } else {
        activity.tv_count.setText(count + "/300");
        activity.updateSaveButtonColor(s.toString());
      }
    }
  }
}
