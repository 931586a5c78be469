/*
 * Ends the pull-to-refresh state of the fragment's content view. It is a Runnable so the call can
 * be posted.
 */
package com.mt.marryyou.module.main.view.impl;

class VisitorHuntRefreshTask implements Runnable {
  final VisitorHuntFragment fragment;

  VisitorHuntRefreshTask(VisitorHuntFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void run() {
        fragment.contentView.onRefreshComplete();
    }
}
