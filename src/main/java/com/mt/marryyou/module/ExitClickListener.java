/*
 * Click handler that opens the login screen through ActivityLauncher and then finishes
 * MainActivity, so MainActivity leaves the back stack.
 */
package com.mt.marryyou.module;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.startLoginActivity(activity);
        activity.finish();
    }
}
