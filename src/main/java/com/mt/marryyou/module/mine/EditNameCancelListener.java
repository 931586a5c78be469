/*
 * Closes the name-editing screen on click, without saving anything or posting an event.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

class EditNameCancelListener implements View.OnClickListener {
    final EditNameActivity activity;

    EditNameCancelListener(EditNameActivity editNameActivity) {
        activity = editNameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
