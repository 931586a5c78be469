/*
 * Shows an error dialog on the call activity from the UI thread; its confirm button runs
 * LoginRedirectListener and cancelling runs DialogCancelListener.
 */
package com.mt.marryyou.module.square.view;

import android.support.v7.app.AlertDialog;

import com.marryyou.R;

class ShowErrorDialogRunnable implements Runnable {
    final MuVideoCallActivity activity;
    ShowErrorDialogRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is built only while progressDialog is null and that field is not reset here,
        // so repeated runs show at most one dialog.
        if (null == this.activity.progressDialog) {
            // With setCancelable(false) the back key cannot cancel the dialog, so
            // DialogCancelListener only runs if it is cancelled some other way.
            this.activity.progressDialog = new AlertDialog.Builder(this.activity).setCancelable(false)
                    .setMessage(this.activity.getString(R.string.error_101))
                    .setPositiveButton(this.activity.getString(R.string.error_confirm), new LoginRedirectListener(this))
                    .setOnCancelListener(new DialogCancelListener(this)).create();
            this.activity.progressDialog.show();
        }
    }
}
