// Stand-in for Agora's RtcEngine (io.agora.rtc, not served): no camera, media or network here. It
// keeps the handler given to create() and the settings the app makes, gives plain SurfaceViews to
// render on, and answers joinChannel with onJoinChannelSuccess and leaveChannel with
// onLeaveChannel, each posted to the main looper so it arrives after the call returns. No remote
// user ever joins, so no bytes are sent or received.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int videoProfile;
    private String logFile;
    private boolean preferHeadset;
    private boolean videoEnabled;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;
    private boolean frontCamera = true;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The context and app id are ignored, and this never fails. Agora's create loads its native
     * engine and throws when the engine cannot start.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setVideoProfile(int profile) {
        videoProfile = profile;
        return 0;
    }

    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public int setPreferHeadset(boolean enabled) {
        preferHeadset = enabled;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /**
     * The key and optional info are ignored, and success is posted on every call. No onUserJoined,
     * onRtcStats, onError or onConnectionLost is ever sent. Agora's engine connects to a real
     * channel and reports those events as they happen.
     */
    public int joinChannel(String key, final String channelName, String optionalInfo, final int uid) {
        final long calledAt = SystemClock.elapsedRealtime();
        channel = channelName;
        joinedAt = calledAt;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - calledAt));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        if (channel != null) {
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        }
        channel = null;
        remoteCanvases.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }
}
