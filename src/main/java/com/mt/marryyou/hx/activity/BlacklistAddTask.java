/*
 * Adds username to the Easemob blacklist, then reports the outcome on the UI thread through
 * BlacklistSuccessTask or BlacklistFailureTask, which dismiss the shared progressDialog and show a
 * toast.
 */
package com.mt.marryyou.hx.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class BlacklistAddTask implements Runnable {
    final ChatActivity activity;
    final String username;
    final ProgressDialog progressDialog;

    BlacklistAddTask(ChatActivity chatActivity, String str, ProgressDialog progressDialog) {
        this.activity = chatActivity;
        this.username = str;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            // The success task is posted only if this call returns without throwing
            // EaseMobException; a throw goes to the failure task instead.
            EMContactManager.getInstance().addUserToBlackList(this.username, false);
            this.activity.runOnUiThread(new BlacklistSuccessTask(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new BlacklistFailureTask(this));
        }
    }
}
