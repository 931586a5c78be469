/*
 * Hides the message fragment's progress view by setting it to GONE. The two null checks make it do
 * nothing when the fragment or its progress view does not exist yet.
 */
package com.mt.marryyou.module;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final MainActivity.ConnectionListener handler;

    HideProgressRunnable(MainActivity.ConnectionListener target) {
        this.handler = target;
    }

    @Override
    public void run() {
        if (handler.activity.msgFragment != null && handler.activity.msgFragment.progressView != null) {
            handler.activity.msgFragment.progressView.setVisibility(View.GONE);
        }
    }
}
