/*
 * Recolours the title bar's right view after every edit, based only on the settled text, since the
 * two earlier callbacks are empty.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.marryyou.R;

/**
 * Watches the "say to you" text: the save button in the title bar stays dimmed (#33ffffff) while
 * the text is blank and turns white once there is text, as in the other editors.
 */
class SayTextWatcher implements TextWatcher {
    final EditSayToYouActivity activity;

    SayTextWatcher(EditSayToYouActivity activity) {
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
        // Looked up again on each change rather than cached; the cast assumes tv_right in the
        // activity's layout is a TextView.
        TextView rightView = (TextView) activity.findViewById(R.id.tv_right);
        // trim() makes whitespace-only text count as blank, so "   " gives the dimmed colour.
        if (TextUtils.isEmpty(s.toString().trim())) {
            rightView.setTextColor(Color.parseColor("#33ffffff"));
        } else {
            rightView.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
