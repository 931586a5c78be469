package com.mt.marryyou.hx.adapter;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time: isPlaying and currentPlayer tell the chat screen whether a
 * voice is playing and which player to stop.
 */
public class VoicePlayer {
    public static boolean isPlaying = false;
    public static VoicePlayer currentPlayer;

    private MediaPlayer mediaPlayer;

    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        currentPlayer = null;
    }
}
