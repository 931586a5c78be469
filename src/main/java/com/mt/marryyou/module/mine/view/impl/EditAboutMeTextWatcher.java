/*
 * Keeps the about-me editor within 300 words. Before each edit, the current text is saved on the
 * activity. After the edit, the counter label and save-button colour are updated, or the saved
 * text is put back with a toast when the new text goes over the limit.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.marryyou.R;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.ToastUtils;

class EditAboutMeTextWatcher implements TextWatcher {
  final EditAboutMeActivity activity;

  EditAboutMeTextWatcher(EditAboutMeActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    // Captures the text as it was before this edit, which is the value restored if the edit pushes
    // the count past 300.
    activity.pendingAboutMe = text.toString();
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    // Empty text skips the word count and shows "0/300" directly. The save-button colour is not
    // updated in this branch.
    if (TextUtils.isEmpty(s.toString())) {
      activity.tv_count.setText("0/300");
    } else {
      int count = CommonUtils.getWordCount(s.toString());
      // Example: 298 words plus a pasted five-word phrase gives 303, so the edit is undone. A
      // count of exactly 300 is still accepted.
      if (count > 300) {
        // setText fires this watcher again, so the nested pass with the restored text refreshes
        // tv_count instead of this branch.
        activity.et_about_me.setText(activity.pendingAboutMe);
        activity.updateSaveButtonColor(activity.pendingAboutMe);
        ToastUtils.showToast(activity, R.string.word_exceed);
      } else {
        activity.tv_count.setText(count + "/300");
        activity.updateSaveButtonColor(s.toString());
      }
    }
  }
}
