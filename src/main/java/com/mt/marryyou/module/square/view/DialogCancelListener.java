/*
 * Cancel listener for the error dialog built by ShowErrorDialogRunnable, which passes itself as
 * owner; on cancel it just dismisses the dialog.
 */
package com.mt.marryyou.module.square.view;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ShowErrorDialogRunnable owner;
    DialogCancelListener(ShowErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
