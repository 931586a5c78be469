/*
 * Builds and shows the update dialog; it is posted to the UI thread. It packs the style, whether
 * the APK already exists locally, the force flag and the UpdateInfo into fragment arguments. It
 * then attaches a DialogListener that reads this task's activity and info back later.
 */
package com.selmetix.updateapp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class ShowDialogTask implements Runnable {
    final DialogStyle style;
    final UpdateInfo info;
    final boolean forceUpdata;
    final FragmentActivity activity;

    ShowDialogTask(DialogStyle style, UpdateInfo info, boolean forceUpdata, FragmentActivity activity) {
        this.style = style;
        this.info = info;
        this.forceUpdata = forceUpdata;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UpdateDialogFragment dialog = new UpdateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_key_dialog_style", style);
            // Decided at show time only by whether the file exists at getDownloadPath for this
            // URL.
            bundle.putBoolean("arg_key_downloaded", UpdateManager.isDownloaded(info.getLatestAppUrl()));
            bundle.putBoolean("arg_key_forceupdate", forceUpdata);
            bundle.putSerializable("arg_key_update_info", info);
            dialog.setArguments(bundle);
            dialog.setListener(new DialogListener(this));
            dialog.show(activity.getSupportFragmentManager(), "UpdateDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
