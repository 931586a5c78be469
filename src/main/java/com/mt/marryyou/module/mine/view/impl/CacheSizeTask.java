/*
 * Sums the sizes of the image cache and temporary image directories through
 * CommonUtils.getCacheSize, then posts the display string to the main thread via
 * MainThreadExecutor, where CacheSizeUpdater writes it into the settings screen.
 */
package com.mt.marryyou.module.mine.view.impl;

import java.io.File;

import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.CommonUtils;

class CacheSizeTask implements Runnable {
  final SettingActivity activity;

  CacheSizeTask(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  @Override
  public void run() {
    String cacheDir = Constants.IMAGE_CACHE_DIR;
    String imgTmpDir = Constants.IMG_TMP_DIR;
    MainThreadExecutor.getInstance().post(new CacheSizeUpdater(this, CommonUtils.getCacheSize(new File(cacheDir), new File(imgTmpDir))));
  }
}
