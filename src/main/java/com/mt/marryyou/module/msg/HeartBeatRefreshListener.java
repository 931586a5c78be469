package com.mt.marryyou.module.msg;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler shared by both modes. It reads mode, pageSize and loadingMore from the
 * fragment on every call.
 */
class HeartBeatRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseHeartBeatFragment fragment;

    HeartBeatRefreshListener(BaseHeartBeatFragment fragment) {
        this.fragment = fragment;
    }

    // Pull down: reload the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.onPageLoaded(true, fragment.mode, 1, fragment.pageSize);
    }

    // Pull up: load the next page unless one is already loading
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!fragment.loadingMore) {
            fragment.showEmptyView();
        }
    }
}
