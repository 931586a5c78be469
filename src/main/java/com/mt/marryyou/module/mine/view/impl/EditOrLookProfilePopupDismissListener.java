/*
 * Sets the activity window's alpha back to 1.0, fully opaque, whenever the avatar popup closes,
 * however it was closed.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.widget.PopupWindow;

class EditOrLookProfilePopupDismissListener implements PopupWindow.OnDismissListener {
    final EditOrLookProfileActivity activity;

    EditOrLookProfilePopupDismissListener(EditOrLookProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.setWindowAlpha(1.0f);
    }
}
