/*
 * Scroll listener for the hunt list that forwards every onScroll call to the fragment's
 * parentListener, passing BaseHuntFragment.getScrollPosition(); scroll state changes are ignored.
 */
package com.mt.marryyou.module.main.view.impl;

import android.widget.AbsListView;

/**
 * Tells the hosting fragment how far the hunt list has scrolled, so the main screen can show or
 * hide its go-to-top button.
 */
class HuntScrollListener implements AbsListView.OnScrollListener {
    final BaseHuntFragment fragment;

    HuntScrollListener(BaseHuntFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When parentListener is unset, scrolling reports nothing; otherwise it fires on every
        // scroll callback, not only when the position changes.
        if (fragment.parentListener != null) {
            fragment.parentListener.onPageChanged(fragment.getScrollPosition());
        }
    }
}
