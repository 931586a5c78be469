/*
 * Runs on the UI thread after a successful blacklist add: it closes the dialog shown during the
 * request and toasts the success message.
 */
package com.mt.marryyou.hx.activity;

import android.widget.Toast;

import com.marryyou.R;

class BlacklistSuccessTask implements Runnable {
    final BlacklistAddTask addTask;

    BlacklistSuccessTask(BlacklistAddTask blacklistAddTask) {
        this.addTask = blacklistAddTask;
    }

    public void run() {
        this.addTask.progressDialog.dismiss();
        Toast.makeText(this.addTask.activity.getApplicationContext(), R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
    }
}
