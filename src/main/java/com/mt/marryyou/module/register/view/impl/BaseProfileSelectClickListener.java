/*
 * Click handler that only closes the profile activity's tipDialog, leaving the activity and its
 * fields unchanged.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class BaseProfileSelectClickListener implements View.OnClickListener {

    final BaseProfileAuthActivity activity;

    BaseProfileSelectClickListener(BaseProfileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
