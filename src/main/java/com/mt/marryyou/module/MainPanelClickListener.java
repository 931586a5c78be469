/*
 * Click handler that only dismisses MainActivity's tip dialog.
 */
package com.mt.marryyou.module;

import android.view.View;

class MainPanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPanelClickListener(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.tipDialog.dismiss();
    }
}
