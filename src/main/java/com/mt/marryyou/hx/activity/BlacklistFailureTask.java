/*
 * Runs on the UI thread after a failed blacklist add: it closes the dialog shown during the
 * request and toasts the failure message.
 */
package com.mt.marryyou.hx.activity;

import android.widget.Toast;

import com.marryyou.R;

class BlacklistFailureTask implements Runnable {
    final BlacklistAddTask addTask;

    BlacklistFailureTask(BlacklistAddTask blacklistAddTask) {
        this.addTask = blacklistAddTask;
    }

    public void run() {
        this.addTask.progressDialog.dismiss();
        Toast.makeText(this.addTask.activity.getApplicationContext(), R.string.Move_into_blacklist_failure, Toast.LENGTH_SHORT).show();
    }
}
