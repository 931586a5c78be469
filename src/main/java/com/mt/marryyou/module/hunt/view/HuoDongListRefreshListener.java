/*
 * Turns pull-to-refresh gestures on the HuoDong list into paging state on the activity, then asks
 * the activity to load.
 */
package com.mt.marryyou.module.hunt.view;

import android.widget.ListView;

class HuoDongListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<android.widget.ListView> {
  final com.mt.marryyou.module.hunt.view.HuoDongListActivity activity;

  HuoDongListRefreshListener(com.mt.marryyou.module.hunt.view.HuoDongListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
  {
      // Pulling down resets paging to the first page, and loadMore false marks this as a fresh
      // load.
      activity.pageIndex = 1;
      activity.setLoadingState(true, false);
  }

  @Override public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
  {
      // The page number advances before the load is requested, for example from 3 to 4, and
      // loadMore is true.
      activity.pageIndex++;
      activity.setLoadingState(true, true);
  }
}
