/*
 * Shows a short toast from text or from a string resource; nothing is queued or held, and each
 * call makes a new toast.
 */
package com.mt.marryyou.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. show is another name for showToast.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An int is taken as a string resource id, not as a number to print.
     */
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }
}
