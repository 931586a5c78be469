/*
 * Handles the result of an account-closing call: success logs the user out, posts EmptyHolderB and
 * queues CloseAccountSuccessTask, while an error queues CloseAccountFailTask.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.easemob.EMCallBack;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.event.EmptyHolderB;

import de.greenrobot.event.EventBus;

class CloseAccountCallback implements EMCallBack {
    final CloseAccountActivity activity;

    CloseAccountCallback(CloseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        MYApplication.getInstance().logout();
        EventBus.getDefault().post(new EmptyHolderB());
        // The tasks go through runOnUiThread because they change the activity's screen.
        activity.runOnUiThread(new CloseAccountSuccessTask(this));
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new CloseAccountFailTask(this));

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
