/*
 * Click handler that only dismisses the register screen's tipDialog, leaving the user on the same
 * screen.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    DialogDismissClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
