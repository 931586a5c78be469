/*
 * Drop-down refresh listener for the explore screen. It ignores pull progress and, on refresh,
 * queues a MainExploreRefreshTask.
 */
package com.mt.marryyou.module.main.view.impl;

import android.os.Handler;

import com.mt.marryyou.widget.DropDownRefreshView;

class MainExploreRefreshListener implements DropDownRefreshView.OnRefreshListener {
    final MainExploreFragment fragment;

    MainExploreRefreshListener(MainExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullProgress(int progress, int max) {

    }

    @Override
    public void onRefresh() {
        // A new Handler binds to the calling thread's looper, so the task runs only after this
        // callback has returned.
        new Handler().post(new MainExploreRefreshTask(this));
    }
}
