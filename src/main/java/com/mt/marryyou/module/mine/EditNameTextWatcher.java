/*
 * Keeps the name field within allowed characters and a length limit while the user types.
 * beforeTextChanged saves the pre-edit text into the activity's currentValue. onTextChanged then
 * either strips disallowed characters or, when the weighted length is over the limit, restores the
 * saved text truncated. afterTextChanged moves the cursor to the end. The setText calls here fire
 * the watcher again, so the snapshot and the checks rerun on the replacement text.
 */
package com.mt.marryyou.module.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

class EditNameTextWatcher implements TextWatcher {
    final EditNameActivity activity;

    EditNameTextWatcher(EditNameActivity editNameActivity) {
        activity = editNameActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        LogUtils.error("EditNameActivity", "beforeTextChanged" + charSequence.toString());
        // This snapshot is what an over-long edit rolls back to, so it has to be taken before
        // every change.
        activity.currentValue = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LogUtils.error("EditNameActivity", "onTextChanged" + charSequence.toString());
        if (!TextUtils.isEmpty(charSequence.toString())) {
            if (AppUtils.isValidText(charSequence.toString())) {
                int countChineseChars = AppUtils.countChineseChars(charSequence.toString());
                // Characters counted by AppUtils.countChineseChars weigh 2 and all others weigh 1,
                // against a cap of 12. Two Chinese characters plus "abc" have length 5, giving 3 +
                // 4 = 7, which passes; seven Chinese characters give 14 and are rejected.
                if ((charSequence.toString().length() - countChineseChars) + (countChineseChars * 2) > 12) {
                    ToastUtils.showToast(activity, "字数超过限制");
                    // The field is reset from the pre-edit text passed through truncateToLimit,
                    // not from the rejected text.
                    activity.et.setText(activity.truncateToLimit(activity.currentValue));
                    return;
                }
                return;
            }
            // Text that fails isValidText first loses its spaces, then every character except
            // U+4E00 to U+9FA5, ASCII letters, digits and punctuation.
            activity.et.setText(charSequence.toString().replaceAll(" ", "").replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9\\p{P}]", ""));
            ToastUtils.showToast(activity, "不能输入非法字符");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogUtils.error("EditNameActivity", "afterTextChanged" + editable.toString());
        try {
            // Replacing the text moves the cursor, so it is put back at the end; any exception
            // from setSelection is printed and ignored.
            activity.et.setSelection(editable.toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
