/*
 * Builds the update URL from a channel and starts checks on the shared UpdateManager singleton,
 * either silently or with start and finish callbacks. The callback variant leaves a listener
 * registered on the singleton, and unregisterListener clears it.
 */
package com.mt.marryyou.utils;

import android.support.v4.app.FragmentActivity;

import com.mt.marryyou.app.AppConfig;
import com.selmetix.updateapp.UpdateInfo;
import com.selmetix.updateapp.UpdateManager;
import com.selmetix.updateapp.UpdateStatus;

/**
 * The app's front to the update library (com.selmetix.updateapp.UpdateManager). The update
 * description is fetched (GET) from the API server at UPDATE_PATH with the app's channel as
 * "app_id"; the library compares its latestVersion with the installed version code and offers
 * the update dialog.
 */
public class UpdateChecker {

    public static final String UPDATE_PATH = "/configs/android_update";

    public interface UpdateCallback {
        void onCheckStart();

        void onCheckFinished();
    }

    static String buildUpdateUrl(String channel) {
        // The channel is appended as is, without URL-encoding; for channel "abc" the result is the
        // API URL of UPDATE_PATH followed by "?app_id=abc".
        return AppConfig.buildApiUrl(UPDATE_PATH) + "?app_id=" + channel;
    }

    /**
     * The check at start-up: skipped when the user chose to ignore the next version; a newer
     * version shows the update dialog on the activity.
     *
     * @param appInfo the app's channel, as MYApplication.getChannel() gives it
     */
    public static void checkUpdate(FragmentActivity activity, String appInfo) {
        UpdateManager.getInstance().checkUpdateWithIgnore(activity, buildUpdateUrl(appInfo));
    }

    /**
     * The check the user asks for: always runs, ignoring an earlier "ignore"; onCheckStart is
     * called at once, onCheckFinished on the main thread when the answer is in, before a newer
     * version's dialog is shown.
     */
    public static void checkUpdateWithCallback(final FragmentActivity activity, String channel, final UpdateCallback callback) {
        // onCheckStart runs on the caller's thread, before the request is started.
        callback.onCheckStart();
        // setListener replaces any listener an earlier check left behind, and it is set before
        // checkUpdate starts so the listener is already in place when the result comes back.
        UpdateManager.getInstance().setListener(new com.selmetix.updateapp.UpdateChecker.UpdateCallback() {
            @Override
            public void onCheckResult(final int checkState, final UpdateInfo info) {
                // Switching to the main thread makes onCheckFinished and the dialog run there,
                // whatever thread the library answers on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCheckFinished();
                        // Any other state only ends the check through onCheckFinished, and no
                        // dialog appears.
                        if (checkState == UpdateStatus.STATUS_UPDATE) {
                            UpdateManager.showUpdateDialog(activity, info, true, null);
                        }
                    }
                });
            }
        });
        UpdateManager.getInstance().checkUpdate(activity, buildUpdateUrl(channel));
    }

    /**
     * Drops the callback the last check left with the library, so it keeps no activity alive;
     * the next check starts with a fresh one.
     */
    public static void unregisterListener() {
        UpdateManager.getInstance().setListener(null);
    }
}
