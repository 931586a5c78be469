/*
 * Error logging behind one static flag, so all error() output can be silenced at once.
 */
package com.mt.marryyou.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Global switch: when false, error() drops messages instead of writing them to Log.e.
     */
    public static boolean logEnabled = true;

    public static void error(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, msg);
        }
    }
}
