/*
 * Closes the required-info screen's myTipDialog and then finishes that activity, dismissing the
 * dialog before the activity begins to close.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final RequiredPersonalInfoActivity activity;

    FinishClickListener(RequiredPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.myTipDialog.dismiss();
        activity.finish();
    }
}
