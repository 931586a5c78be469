/*
 * Click handler that dismisses the recommendation fragment's applyTipDialog and takes no further
 * action.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class TodayRecommendDialogClickListener implements View.OnClickListener {

    final TodayRecommendFragment fragment;

    TodayRecommendDialogClickListener(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.applyTipDialog.dismiss();
    }
}
