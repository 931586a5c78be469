/*
 * Closes the dialog whatever button was pressed. The which index is ignored, so positive, negative
 * and neutral buttons all behave the same.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.DialogInterface;

class EditOrLookProfileDismissDialogListener implements DialogInterface.OnClickListener {
    final EditOrLookProfileActivity activity;

    EditOrLookProfileDismissDialogListener(EditOrLookProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
