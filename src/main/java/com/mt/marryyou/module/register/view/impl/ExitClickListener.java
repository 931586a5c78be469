/*
 * Closes the certificate screen's tip dialog and then finishes the activity, dismissing the dialog
 * first while the activity is still running.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final Apply4CertActivity activity;

    ExitClickListener(Apply4CertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
        activity.finish();
    }
}
