/*
 * Turns countdown messages into updates of FindPwdActivity's get-code label. Each message carries
 * the seconds left in arg1; handleMessage writes them to tv_get_code. At zero it opens the label
 * for a new request and clears the activity's sending flag. Being a Handler, it runs handleMessage
 * on the thread of the Looper it was created on.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Handler;
import android.os.Message;

class FindPwdCountdownHandler extends Handler {
    FindPwdCountdownHandler(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only message code 8 is handled; every other code is ignored.
        switch (message.what) {
            case 8: {
                // arg1 holds the seconds left before a new code may be requested
                int seconds = message.arg1;
                activity.tv_get_code.setText(seconds + "s");
                // At zero the seconds label is replaced right away. The button is re-enabled and
                // sending is cleared, so a new code can be requested.
                if (seconds == 0) {
                    activity.tv_get_code.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
                    activity.tv_get_code.setEnabled(true);
                    activity.tv_get_code.setClickable(true);
                    activity.sending = false;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Every write goes straight into the activity's package-level fields tv_get_code and sending.
     */
    final FindPwdActivity activity;
}
