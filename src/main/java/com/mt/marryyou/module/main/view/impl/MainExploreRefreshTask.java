/*
 * Runnable queued on refresh that first collapses the explore fragment's content view and then
 * reloads the explore data.
 */
package com.mt.marryyou.module.main.view.impl;

class MainExploreRefreshTask implements Runnable {
    final MainExploreRefreshListener owner;

    MainExploreRefreshTask(MainExploreRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.fragment.mContentView.collapse();
        owner.fragment.loadExplore();
    }
}
