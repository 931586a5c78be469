/*
 * Drives the register screen's get-code button from countdown messages: each tick shows the
 * remaining seconds, and at zero the button is re-enabled and codeSending is cleared.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final RegisterActivity activity;

    CountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value fall through and change nothing.
        switch (msg.what) {
            // countdown tick for the verification code, arg1 holds the remaining seconds
            case 8:
                int sec = msg.arg1;
                activity.tvGetCode.setText(sec + "s");
                // With arg1 = 5 the label just reads "5s"; with arg1 = 0 it first reads "0s" and
                // is then replaced by the retry label.
                if (sec == 0) {
                    activity.tvGetCode.setText("重新获取");
                    activity.tvGetCode.setEnabled(true);
                    activity.tvGetCode.setClickable(true);
                    activity.codeSending = false;
                }
                break;
        }
    }
}
