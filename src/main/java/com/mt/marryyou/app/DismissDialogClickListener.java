/*
 * Handles the cancel option of BasePhotoActivity's popup by closing the popup.
 */
package com.mt.marryyou.app;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final BasePhotoActivity activity;

    DismissDialogClickListener(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
