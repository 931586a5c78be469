// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served): there is no push cloud
// here. setAlias keeps the alias for this process and answers the app's callback with success
// (code 0) and that alias, posted to the main looper so it arrives after the call returns.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static String alias;

    /**
     * Never fails here; the library answers a failed setting with a non-zero code.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}
