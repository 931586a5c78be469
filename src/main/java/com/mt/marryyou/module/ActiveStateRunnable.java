/*
 * Refreshes MainActivity's unread-count label with a null ActiveState. Only when currentTab equals
 * 3 and the message fragment exists does it also reload that fragment.
 */
package com.mt.marryyou.module;

import com.mt.marryyou.common.bean.ActiveState;

class ActiveStateRunnable implements Runnable {
    final MainActivity activity;

    ActiveStateRunnable(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void run() {
        activity.updateUnreadLabel((ActiveState) null);

        if (activity.currentTab == 3 && activity.msgFragment != null) {
            activity.msgFragment.refresh();
        }
    }
}
