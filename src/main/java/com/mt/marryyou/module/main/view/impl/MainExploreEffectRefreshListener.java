/*
 * Pull-to-refresh handler for the explore list. On each refresh it marks the fragment's data as
 * loaded, then asks the fragment to fetch explores again.
 */
package com.mt.marryyou.module.main.view.impl;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainExploreEffectRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MainExploreWithEffectFragment fragment;

    MainExploreEffectRefreshListener(MainExploreWithEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.dataLoaded = true;
        fragment.fetchExplores();
    }
}
