/*
 * Converts density-independent sizes to pixels using the display metrics of the given context.
 */
package com.mt.marryyou.utils;

import android.content.Context;

/**
 * dp (and sp) to pixels, rounded to the nearest pixel. dp2px, dpToPx, dipToPx and dip2px are one
 * computation.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 and then truncating rounds values that are not negative: 15dp at density 1.5
        // is 22.5 + 0.5, which gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity also follows the user's font size setting, so sp sizes grow with it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
