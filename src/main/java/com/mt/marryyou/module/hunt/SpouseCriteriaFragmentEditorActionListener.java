/*
 * Runs the fragment's confirmFilter when the keyboard's search action fires on a text field. It
 * reports the event as handled only in that case.
 */
package com.mt.marryyou.module.hunt;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 键盘搜索键触发筛选
 */
class SpouseCriteriaFragmentEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final SpouseCriteriaFragment fragment;

    SpouseCriteriaFragmentEditorActionListener(SpouseCriteriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.confirmFilter();
            handled = true;
        }
        // Returning false for any other action, such as done or next, leaves it to the system's
        // default handling.
        return handled;
    }
}
