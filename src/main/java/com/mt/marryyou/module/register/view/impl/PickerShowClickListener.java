/*
 * Click handler that only dismisses the required-info screen's myTipDialog; unlike
 * FinishClickListener, it leaves the activity open.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class PickerShowClickListener implements View.OnClickListener {

    final RequiredPersonalInfoActivity activity;

    PickerShowClickListener(RequiredPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.myTipDialog.dismiss();
    }
}
