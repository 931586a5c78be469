/*
 * Tells the cover activity that its image was saved; CoverImageSaveTask checks isFinishing before
 * posting this task.
 */
package com.mt.marryyou.module.mine;

class CoverSaveSuccessTask implements Runnable {
    final CoverImageSaveTask owner;

    CoverSaveSuccessTask(CoverImageSaveTask coverImageSaveTask) {
        owner = coverImageSaveTask;
    }

    @Override
    public void run() {
        owner.activity.onSavedToLocal();
    }
}
