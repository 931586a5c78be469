/*
 * Drives MissedCallsActivity's paging from pull gestures by writing its loading and pageIndex
 * fields directly.
 */
package com.mt.marryyou.module.msg.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MissedCallsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  private final MissedCallsActivity activity;

  MissedCallsRefreshListener(MissedCallsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loading = false;
    activity.requestData(true);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // A pull-up is ignored while loading is set, so the page advances once per load; for example,
    // from page 2 one pull-up asks for page 3.
    if (!activity.loading) {
      activity.pageIndex++;
      activity.loading = true;
      activity.loadMore();
    }
  }
}
