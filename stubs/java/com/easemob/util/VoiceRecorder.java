// Stand-in for the EaseMob chat SDK's com.easemob.util.VoiceRecorder (not served): records a voice
// message to an AMR file through Android's MediaRecorder where the host allows it, sends the level
// (0-13) to the handler while recording, and reports the length in seconds, or -1011 when nothing
// could be recorded (no recording permission or no microphone).
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

public class VoiceRecorder {
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toChatUsername, Context context) {
        release();
        startTime = System.currentTimeMillis();
        File dir = PathUtil.getInstance().getVoicePath();
        dir.mkdirs();
        file = new File(dir, getVoiceFileName(toChatUsername));
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (Exception e) {
            EMLog.e("VoiceRecorder", "cannot record: " + e);
            release();
            return file.getAbsolutePath();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    MediaRecorder current = recorder;
                    if (current != null) {
                        handler.sendEmptyMessage(current.getMaxAmplitude() * 13 / 0x7FFF);
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
        return file.getAbsolutePath();
    }

    /**
     * Stops the recording; returns its length in seconds, or -1011 when no sound was written.
     */
    public int stopRecoding() {
        release();
        if (file == null || !file.isFile() || file.length() == 0) {
            if (file != null) {
                file.delete();
            }
            return -1011;
        }
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public void discardRecording() {
        release();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private void release() {
        recording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound was written
            }
            recorder.release();
            recorder = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        return uid + startTime + ".amr";
    }
}
