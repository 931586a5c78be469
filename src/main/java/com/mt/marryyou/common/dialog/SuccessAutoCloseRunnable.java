/*
 * Closes the success dialog when the handler's delay runs out.
 */
package com.mt.marryyou.common.dialog;

class SuccessAutoCloseRunnable implements Runnable {
    final SuccessDialogFragment outerClass;

    SuccessAutoCloseRunnable(SuccessDialogFragment outer) {
        this.outerClass = outer;
    }

    @Override
    public void run() {
        try {
            // Dismisses only if the dialog is still visible, so a dialog the user has already
            // closed is left alone.
            if (this.outerClass.isVisible()) {
                this.outerClass.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
