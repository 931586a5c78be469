/*
 * Main-thread step of the cache size lookup: puts the computed size text into tv_cache_size unless
 * the settings activity is already finishing.
 */
package com.mt.marryyou.module.mine.view.impl;

class CacheSizeUpdater implements Runnable {
  final String size;
  final CacheSizeTask task;

  CacheSizeUpdater(CacheSizeTask cacheSizeTask, String str) {
    this.task = cacheSizeTask;
    this.size = str;
  }

  @Override
  public void run() {
    if (!this.task.activity.isFinishing()) {
      this.task.activity.tv_cache_size.setText(this.size);
    }
  }
}
