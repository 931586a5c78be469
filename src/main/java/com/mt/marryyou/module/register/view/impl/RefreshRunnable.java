/*
 * Runnable that calls the fragment's refreshFirstItem when run, so the refresh can be posted for
 * later.
 */
package com.mt.marryyou.module.register.view.impl;

class RefreshRunnable implements Runnable {

    final TodayRecommendFragment fragment;

    RefreshRunnable(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshFirstItem();
    }
}
