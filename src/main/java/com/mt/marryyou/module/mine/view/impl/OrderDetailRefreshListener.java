/*
 * Calls showLoading whenever the user pulls the order detail scroll view to refresh.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final OrderDetailActivity activity;

    OrderDetailRefreshListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.activity.showLoading();
    }
}
