/*
 * Handles both pull directions on the square list. A pull down resets paging, flips the sort type
 * and reloads through setSquareState. A pull up calls requestSquareData.
 */
package com.mt.marryyou.module.main.view.impl;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mt.marryyou.utils.LogUtils;

class MainSquareRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
  final MainSquareFragment fragment;

  MainSquareRefreshListener(MainSquareFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        LogUtils.error("rv_square", "onPullDownToRefresh");
        fragment.needRefresh = true;
        fragment.forceReload = false;
        // 每次下拉刷新在两种排序方式之间切换
        switch (fragment.sortType) {
            case 1:
                fragment.sortType = 2;
                break;
            case 2:
                fragment.sortType = 1;
                break;
        }
        // Page is reset to 1 before setSquareState, so the reload starts from the first page.
        fragment.page = 1;
        fragment.setSquareState(fragment.needRefresh);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        LogUtils.error("rv_square", "onPullUpToRefresh");
        fragment.requestSquareData();
    }
}
