/*
 * Shows a failure toast on the cover activity when CoverImageSaveTask finds no cached file.
 */
package com.mt.marryyou.module.mine;

class CoverSaveFailTask implements Runnable {
    final CoverImageSaveTask owner;

    CoverSaveFailTask(CoverImageSaveTask coverImageSaveTask) {
        owner = coverImageSaveTask;
    }

    @Override
    public void run() {
        // The check happens when the task runs, because the activity may have started finishing
        // after the post.
        if (!owner.activity.isFinishing()) {
            owner.activity.showToast("图片加载失败！");
        }
    }
}
