/*
 * Turns pull gestures on the image grid into paging state on GridImageWallActivity. It resets or
 * advances the activity's page and then asks it to refresh. The loading flag guards only the
 * pull-up path.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridImageWallRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final GridImageWallActivity activity;

    GridImageWallRefreshListener(GridImageWallActivity activity) {
        this.activity = activity;
    }

    // Reloads from the first page.
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-down neither checks nor sets loading, so it always restarts from page 1.
        this.activity.page = 1;
        this.activity.setRefreshing(true);
    }

    // Loads the next page unless a load is already running.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // While loading stays true, more pull-ups are ignored, so page moves on by one per
        // completed load, for example 3 to 4.
        if (!this.activity.loading) {
            this.activity.loading = true;
            this.activity.page = this.activity.page + 1;
            this.activity.setRefreshing(true);
        }
    }
}
