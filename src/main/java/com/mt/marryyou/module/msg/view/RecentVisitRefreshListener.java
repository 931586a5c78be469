/*
 * Drives RecentVisitFragment's paging from pull gestures, reading and writing its pageIndex and
 * loadingMore fields directly.
 */
package com.mt.marryyou.module.msg.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecentVisitRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  private final RecentVisitFragment fragment;

  RecentVisitRefreshListener(RecentVisitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.loadingMore = false;
    fragment.requestData(true);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Skips pull-ups while one is loading, so two gestures cannot both advance the page; for
    // example, from page 2 a pull-up asks for page 3.
    if (!fragment.loadingMore) {
      fragment.pageIndex++;
      fragment.loadingMore = true;
      fragment.loadMore();
    }
  }
}
