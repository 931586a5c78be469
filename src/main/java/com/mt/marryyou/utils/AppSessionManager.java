/*
 * Keeps one process-wide SoundPool with a single stream on the ring stream. Every start first
 * stops and unloads any earlier sound, so at most one ring sound is loaded at a time.
 */
package com.mt.marryyou.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.marryyou.R;

/**
 * Plays the video-call ring (R.raw.call_ring) in a loop on the ring stream: start() while the
 * caller waits for the other side, startRinging() while an invite waits for an answer; stop() and
 * stopRinging() end it. Playback begins in SoundLoadListener once the sound has loaded, and only
 * if no stop came first.
 */
public class AppSessionManager {

    private static AppSessionManager instance;

    final AudioManager audioManager;
    private final SoundPool soundPool;
    private final Context context;
    int soundId;
    int streamId;
    boolean loop = true;

    /**
     * Stores the application context rather than the caller's, so the singleton does not hold on
     * to an activity.
     */
    public static synchronized AppSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppSessionManager(context.getApplicationContext());
        }
        return instance;
    }

    private AppSessionManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With only one stream, a new play stops the one already playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    public synchronized void start() {
        stop();
        // load works in the background: soundId is set now, but the sound plays only after the
        // load-complete listener runs.
        soundId = soundPool.load(context, R.raw.call_ring, 1);
    }

    public void startRinging() {
        start();
    }

    public synchronized void stop() {
        // Zero means there is nothing to stop or unload, so stop is harmless when called twice or
        // before any start.
        if (streamId != 0) {
            soundPool.stop(streamId);
            streamId = 0;
        }
        if (soundId != 0) {
            soundPool.unload(soundId);
            soundId = 0;
        }
    }

    public void stopRinging() {
        stop();
    }
}
