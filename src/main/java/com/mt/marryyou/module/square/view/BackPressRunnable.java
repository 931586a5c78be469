package com.mt.marryyou.module.square.view;

/**
 * Runnable that delegates to the activity's onBackPressed handler.
 */
class BackPressRunnable implements Runnable {
    final MuVideoCallActivity activity;

    BackPressRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reuses the activity's own back handling, so posted closes take that path.
        this.activity.onBackPressed();
    }
}
