/*
 * When the photo popup closes, it calls handleWindowAlpha with 1.0f on BasePhotoActivity.
 */
package com.mt.marryyou.app;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final BasePhotoActivity activity;


    PopupDismissListener(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.handleWindowAlpha(1.0f);
    }
}
