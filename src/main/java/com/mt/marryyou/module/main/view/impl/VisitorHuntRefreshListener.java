/*
 * Handles pulls on the visitor list. A pull down resets to page 1 and calls showPageWithMore with
 * true. A pull up calls showPage(1), but only if no load is running.
 */
package com.mt.marryyou.module.main.view.impl;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VisitorHuntRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final VisitorHuntFragment fragment;

  VisitorHuntRefreshListener(VisitorHuntFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.page = 1;
    fragment.showPageWithMore(fragment.page, true);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // The loading flag keeps a pull up from starting another request while one is still in
    // progress.
    if (!fragment.loading)
      fragment.showPage(1);
  }
}
