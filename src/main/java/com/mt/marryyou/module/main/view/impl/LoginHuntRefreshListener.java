/*
 * Pull-to-refresh handler for the hunt list. Pulling down restarts at page 1 and picks the next
 * load order, then reloads. Pulling up asks for another page unless a load is already running.
 */
package com.mt.marryyou.module.main.view.impl;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mt.marryyou.utils.LogUtils;

class LoginHuntRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final LoginHuntFragment fragment;

    LoginHuntRefreshListener(LoginHuntFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 is reset before the order changes, so the reload always starts from the first
        // page.
        fragment.pageIndex = 1;
        // An active filter always forces order 1. Without a filter the order cycles 1, 2, 3, 4 and
        // back, so 4 becomes 1.
        if (fragment.filter != null) {
            fragment.loadType = 1;
        } else {
            switch (fragment.loadType) {
                case 1:
                    fragment.loadType = 2;
                    break;
                case 2:
                    fragment.loadType = 3;
                    break;
                case 3:
                    fragment.loadType = 4;
                    break;
                case 4:
                    fragment.loadType = 1;
                    break;
                // -1 becomes 1; any value outside 1 to 4 and -1 is left unchanged.
                case -1:
                    fragment.loadType = 1;
                default:
                    break;
            }
        }
        LogUtils.error("OrderRand", "" + fragment.loadType);
        fragment.showPageWithMore(1,true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The loading check keeps a second page request from overlapping one still in progress.
        if (!fragment.loading) {
            fragment.showPage(-1);
        }
    }
}
