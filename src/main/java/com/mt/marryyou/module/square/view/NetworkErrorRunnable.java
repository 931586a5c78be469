/*
 * UI-thread action for a failed connection: it finds the activity's app_notification text view,
 * sets a network-failure message and makes the view visible.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.TextView;

import com.marryyou.R;

class NetworkErrorRunnable implements Runnable {
    final MuVideoCallActivity activity;

    NetworkErrorRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        TextView tv = (TextView)this.activity.findViewById(R.id.app_notification);
        tv.setText("网络连接失败，请检查");
        tv.setVisibility(View.VISIBLE);
    }
}
