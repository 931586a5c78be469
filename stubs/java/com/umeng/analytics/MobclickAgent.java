// Stand-in for Umeng's MobclickAgent (com.umeng.analytics, not served): there is no analytics
// service here, so events and page pauses are taken and kept nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Nothing is recorded or sent. Umeng's agent would queue the event for its analytics service.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPause(Context context) {
    }
}
