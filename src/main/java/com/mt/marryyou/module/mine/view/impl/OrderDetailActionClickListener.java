/*
 * Closes the order tip dialog and does nothing else. Compare the refresh listener, which also
 * reloads after closing.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class OrderDetailActionClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActionClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tipDialog.dismiss();
    }
}
