/*
 * Ends the square list's refresh state by calling onRefreshComplete. It is a Runnable so the call
 * can be posted.
 */
package com.mt.marryyou.module.main.view.impl;

class MainSquareRefreshTask implements Runnable {
  final MainSquareFragment fragment;

  MainSquareRefreshTask(MainSquareFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void run() {
        fragment.rv_square.onRefreshComplete();
    }
}
