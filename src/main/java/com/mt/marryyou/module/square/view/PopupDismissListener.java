package com.mt.marryyou.module.square.view;

import android.widget.PopupWindow;

/**
 * Listener that restores the window alpha to fully opaque when the popup is dismissed.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MuVideoCallActivity activity;

    PopupDismissListener(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 1.0F is full opacity, so the window is undimmed however the popup closed.
        activity.setWindowAlpha(1.0F);
    }
}
