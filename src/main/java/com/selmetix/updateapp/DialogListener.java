/*
 * Reacts to the update dialog's actions using the activity and UpdateInfo held by the
 * ShowDialogTask that created it. Confirming either installs an existing APK or starts
 * DownloadService with the URL. The ignore box writes the flag that startCheck reads.
 */
package com.selmetix.updateapp;

import android.content.Context;
import android.content.Intent;

class DialogListener implements UpdateDialogFragment.DialogActionListener {
    final ShowDialogTask parent;

    DialogListener(ShowDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(boolean isDownloaded) {
        //已经下载直接安装，否则下载
        if (isDownloaded) {
            // The path is rebuilt from the same URL that isDownloaded checked, so both refer to
            // one local file.
            ApkInstaller.install(parent.activity,
                    UpdateManager.getDownloadPath(parent.info.getLatestAppUrl()));
        } else {
            Intent intent = new Intent(parent.activity, DownloadService.class);
            intent.putExtra("extra_key_download_url", parent.info.getLatestAppUrl());
            parent.activity.startService(intent);
        }
    }

    @Override
    public void onIgnoreChanged(boolean checked) {
        // Uses the same "update" preferences file and version-based key as startCheck, so a ticked
        // box stops later checkUpdateWithIgnore calls for that next version.
        parent.activity.getSharedPreferences("update", Context.MODE_PRIVATE)
                .edit().putBoolean(UpdateManager.getIgnoreKey(parent.activity), checked).apply();
    }
}
