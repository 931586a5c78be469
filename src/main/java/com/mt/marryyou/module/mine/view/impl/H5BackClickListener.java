/*
 * Sends a back-button click to onBackPressed, so it acts exactly like the system back key.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class H5BackClickListener implements View.OnClickListener {
    final H5Activity activity;

    H5BackClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
