/*
 * Thin wrappers over SharedPreferences: each call opens the named file in private mode, then reads
 * with a default or writes one key through an editor. The splash-screen pair keeps one boolean in
 * the fixed "config" file, which reads false until setSplashShown is called.
 */
package com.mt.marryyou.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    /**
     * Key under which setSplashShown stores true in the "config" file.
     */
    private static final String KEY_SPLASH_SHOW = "is_splash_show";
    private static final String PREFS_NAME = "config";


    public static String getString(Context context, String prefsName, String key, String defValue) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // The default is returned both when the key is absent and when no preferences object is
        // obtained.
        return spf != null ? spf.getString(key, defValue) : defValue;
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spf.edit();
        editor.putString(key, value);
        // commit writes to disk synchronously on the calling thread; its success flag is ignored.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defValue) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return spf != null ? spf.getBoolean(key, defValue) : defValue;
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String prefsName, String key, int defValue) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // With a preferences object present, an absent key yields defValue.
        return spf != null ? spf.getInt(key, defValue) : 0;
    }

    public static void putInt(Context context, String prefsName, String key, int value) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spf.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean isSplashShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Reads false both before the first setSplashShown call and when no preferences object is
        // obtained.
        return prefs != null ? prefs.getBoolean(KEY_SPLASH_SHOW, false) : false;
    }

    public static void setSplashShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Only ever writes true; nothing here resets the flag.
        prefs.edit().putBoolean(KEY_SPLASH_SHOW, true).commit();
    }
}
