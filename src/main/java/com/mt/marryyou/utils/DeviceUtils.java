/*
 * Static lookups of the app's package name and the device's ANDROID_ID, each reachable under more
 * than one name; nothing is cached, so every call asks the Context again.
 */
package com.mt.marryyou.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device and package identity sent with requests. getPacketName and getPackageName are one
 * value; the device id is also what goes out as "ifa" and as the "arg" of the H5 pages.
 */
public class DeviceUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPacketName(Context context) {
        return getPackageName(context);
    }

    /**
     * The device's ANDROID_ID, or "" where the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Because null becomes "" here, getIfa and getUrlArg never return null either.
        return id == null ? "" : id;
    }

    public static String getIfa(Context context) {
        return getDeviceId(context);
    }

    public static String getUrlArg(Context context) {
        return getDeviceId(context);
    }
}
