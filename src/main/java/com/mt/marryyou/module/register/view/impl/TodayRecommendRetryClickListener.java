package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class TodayRecommendRetryClickListener implements View.OnClickListener {

    final TodayRecommendFragment fragment;

    TodayRecommendRetryClickListener(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The apply request (refresh) is sent first, then the apply tip dialog is closed.
        fragment.refresh();
        fragment.applyTipDialog.dismiss();
    }
}
