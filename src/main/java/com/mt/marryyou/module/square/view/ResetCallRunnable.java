/*
 * Returns the call screen to its waiting state on the UI thread: it removes all remote views,
 * shows the room-prepare notice, hides both appointment panels, stops and drops the call timer,
 * zeroes the duration display and finally lets the activity rebind its call state.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.TextView;

import com.marryyou.R;

class ResetCallRunnable implements Runnable {
    final MuVideoCallActivity activity;

    ResetCallRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.remoteViewsContainer.removeAllViews();
        // Right after removeAllViews the count is zero, so this branch runs on every reset.
        if (this.activity.remoteViewsContainer.getChildCount() == 0) {
            this.activity.setRemoteViewVisible(false);
            TextView tv = (TextView)this.activity.findViewById(R.id.app_notification);
            tv.setVisibility(View.VISIBLE);
            tv.setText(R.string.room_prepare);
        }
        this.activity.appointmentExpandLayout.setVisibility(View.GONE);
        this.activity.appointmentUsersLayout.setVisibility(View.GONE);
        // The null check lets a reset run when no timer was started; nulling it afterwards marks
        // that no timer is running.
        if (null != this.activity.timer) {
            this.activity.timer.cancel();
            this.activity.timer = null;
        }
        this.activity.elapsedSeconds = 0;
        // With elapsedSeconds just set to 0 this always shows 00:00, in the same format the tick
        // uses below one hour.
        this.activity.statTimeText.setText(String.format("%02d:%02d",
                (this.activity.elapsedSeconds % 3600) / 60,
                this.activity.elapsedSeconds % 60));
        this.activity.bindCallState();
    }
}
