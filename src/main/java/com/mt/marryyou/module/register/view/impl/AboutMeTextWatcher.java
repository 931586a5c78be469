/*
 * Caps the about-me text at 300 words. The text is saved into the activity's unusedText before
 * each edit, and an edit that pushes the count past 300 puts that saved text back and shows a
 * toast.
 */
package com.mt.marryyou.module.register.view.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.marryyou.R;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.ToastUtils;

class AboutMeTextWatcher implements TextWatcher {

    final RequiredPersonalInfoActivity activity;

    AboutMeTextWatcher(RequiredPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before every change, including the restoring setText below, so the snapshot is
        // refreshed on each edit.
        activity.unusedText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // restore the previous text once the word limit is exceeded
        if (CommonUtils.getWordCount(s.toString()) > 300) {
            // setText runs this watcher again; the restored text is the text from before the edit,
            // so the second pass does not exceed the limit.
            activity.etAboutMe.setText(activity.unusedText);
            ToastUtils.showToast(activity, R.string.word_exceed);
        }
    }
}
