// Stand-in for xUtils 2's LogUtils (com.lidroid.xutils, not served): debug log tagged with the
// calling class and method.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    /**
     * This stub always logs, while xUtils skips the call when LogUtils.allowD is false.
     */
    public static void d(String content) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName()
                + "(L:" + caller.getLineNumber() + ")";
        Log.d(tag, content);
    }
}
