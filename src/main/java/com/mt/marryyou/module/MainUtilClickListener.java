/*
 * Click handler that closes MainActivity's tip dialog and then opens the feedback screen through
 * ActivityLauncher.
 */
package com.mt.marryyou.module;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class MainUtilClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainUtilClickListener(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.tipDialog.dismiss();
        ActivityLauncher.startFeedback(activity);
    }
}
