/*
 * Background thread that waits three seconds and then stops the given ringtone if it is still
 * playing, capping playback length.
 */
package com.mt.marryyou.utils;

import android.media.Ringtone;

final class RingtoneStopper extends Thread {
    final Ringtone ringtone;

    RingtoneStopper(Ringtone r) {ringtone = r; }
    @Override
    public void run() {
        // Any exception, including an interrupt during the sleep, is swallowed, and the ringtone
        // is then left as it is.
        try {
            Thread.sleep(3000L);
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        } catch (Exception exception) {
        }
    }
}
