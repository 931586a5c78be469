/*
 * Dismisses the success dialog when its content area is tapped.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

class SuccessContainerClickListener implements View.OnClickListener {
    final SuccessDialogFragment outerClass;

    SuccessContainerClickListener(SuccessDialogFragment outer) {
        this.outerClass = outer;
    }

    @Override
    public void onClick(View v) {
        this.outerClass.dismiss();
    }
}
