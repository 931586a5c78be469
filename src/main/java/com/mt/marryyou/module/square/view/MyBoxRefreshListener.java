/*
 * Connects the list's pull gesture to MyBoxActivity: the library calls onRefresh, which ignores
 * the pulled view and sets the activity refreshing.
 */
package com.mt.marryyou.module.square.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the box list.
 */
class MyBoxRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyBoxActivity activity;

    MyBoxRefreshListener(MyBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.setRefreshing(true);
    }
}
