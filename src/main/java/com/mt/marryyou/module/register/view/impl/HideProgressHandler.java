/*
 * Hides the fragment's bg view for any message it handles, because msg.what is never checked.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideProgressHandler extends Handler {

    final TodayRecommendFragment fragment;

    HideProgressHandler(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // bg can be null when the message arrives; the hide is then skipped.
        if (fragment.bg != null) {
            fragment.bg.setVisibility(View.GONE);
        }
    }
}
