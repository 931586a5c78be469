/*
 * Blocking update check: check() fetches the JSON on the calling thread with 10 s connect and read
 * timeouts, parses it with fastjson into UpdateInfo, and reports STATUS_UPDATE only when isNewer
 * finds the server's version larger than the installed one.
 */
package com.selmetix.updateapp;

import com.alibaba.fastjson.JSON;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the update description (JSON of {@link UpdateInfo}) from a URL and compares its
 * version with the installed version code.
 */
public class UpdateChecker {

    public interface UpdateCallback {
        void onCheckResult(int checkState, UpdateInfo info);
    }

    public void check(String packageName, String versionCode, String url, UpdateCallback callback) {
        UpdateInfo info = null;
        int state = UpdateStatus.STATUS_NONE;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() == 200) {
                info = JSON.parseObject(StreamUtils.readStream(conn.getInputStream()), UpdateInfo.class);
                if (info != null && isNewer(info.getLatestVersion(), versionCode)) {
                    state = UpdateStatus.STATUS_UPDATE;
                }
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            // The callback always runs, even after an exception: state stays STATUS_NONE, and info
            // may be non-null when the server's version is not newer.
            callback.onCheckResult(state, info);
        }
    }

    static boolean isNewer(String latestVersion, String versionCode) {
        try {
            // Versions compare as integers, so "12" beats "9"; a null or non-numeric value such as
            // "1.2" throws and counts as not newer.
            return Integer.parseInt(latestVersion.trim()) > Integer.parseInt(versionCode.trim());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
