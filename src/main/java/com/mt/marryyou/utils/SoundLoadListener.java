/*
 * SoundPool load callback that starts playback of the player's sound once loading ends, reading
 * soundId, audioManager and loop from the player and storing the returned streamId back on it.
 */
package com.mt.marryyou.utils;

import android.media.AudioManager;
import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final AppSessionManager player;

    SoundLoadListener(AppSessionManager player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LogUtils.error("initSoundPool", "soundId:" + player.soundId + "status:" + status);
        // Status 0 means the load succeeded; a soundId of 0 means no sound is set, so nothing
        // plays.
        if (player.soundId != 0 && status == 0) {
            // Plays only in normal ringer mode, so silent and vibrate modes stay quiet; curVolume
            // is only logged.
            if (player.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                int curVolume = player.audioManager.getStreamVolume(AudioManager.STREAM_RING);
                // A loop value of -1 repeats until stopped; 0 plays once.
                player.streamId = soundPool.play(player.soundId, 1.0f, 1.0f, 1, player.loop ? -1 : 0, 1.0f);
                LogUtils.error("initSoundPool", "curVolume:" + curVolume + "  streamId:" + player.streamId);
            }
        }
    }
}
