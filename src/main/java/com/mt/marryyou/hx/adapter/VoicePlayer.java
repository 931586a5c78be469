/*
 * Plays a voice message's file when its row is tapped, allowing one playback at a time across the
 * app. All instances share the static isPlaying and currentPlayer. A tap first stops whatever
 * plays, then starts this file unless it was the one playing. stopPlay releases the MediaPlayer
 * and clears the shared state, and completion of playback calls it too.
 */
package com.mt.marryyou.hx.adapter;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * Plays one voice message at a time: a tap on a voice row plays its file, stopping the one that
 * plays; a tap on the playing one only stops it. isPlaying and currentPlayer tell the chat screen
 * whether a voice is playing and which player to stop.
 */
public class VoicePlayer implements View.OnClickListener {
    public static boolean isPlaying = false;
    public static VoicePlayer currentPlayer;

    private final String filePath;
    private MediaPlayer mediaPlayer;

    public VoicePlayer(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            // Compared before stopping, since stopPlay clears currentPlayer. Example: while A
            // plays, a tap on B stops A and plays B; a second tap on B only stops B.
            boolean same = currentPlayer.filePath.equals(filePath);
            currentPlayer.stopPlay();
            if (same) {
                return;
            }
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        mediaPlayer.start();
        isPlaying = true;
        currentPlayer = this;
    }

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
