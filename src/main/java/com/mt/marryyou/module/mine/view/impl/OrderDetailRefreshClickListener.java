/*
 * Closes the tip dialog first and then calls showLoading, so the loading state appears without the
 * dialog covering it.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class OrderDetailRefreshClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailRefreshClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tipDialog.dismiss();
        this.activity.showLoading();
    }
}
