/*
 * Decorates a logout callback. On success it first clears the helper's cached contacts and robots,
 * then forwards. Errors and progress are only passed on, leaving the caches as they were.
 */
package com.mt.marryyou.chat;

import com.easemob.EMCallBack;

/**
 * Wraps the caller's logout callback (which may be null): after a logout the helper drops its
 * cached contacts and robots, so the next user's are loaded.
 */
class LogoutCallback implements EMCallBack {
    final HxSdkHelper helper;
    final EMCallBack callback;

    LogoutCallback(HxSdkHelper hxSdkHelper, EMCallBack callback) {
        this.helper = hxSdkHelper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // The caches are cleared before the caller hears of success, so its code already sees them
        // empty.
        helper.setUsers(null);
        helper.setRobots(null);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        // A failed logout keeps the caches.
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }
}
