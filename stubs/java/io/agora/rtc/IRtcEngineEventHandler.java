// Stand-in for Agora's IRtcEngineEventHandler (io.agora.rtc, not served): the callbacks the app's
// handlers override, each empty here, and the stats types they receive.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * Agora's RtcStats carries many more figures than these three.
     */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
    }

    public static class AudioVolumeInfo {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onConnectionLost() {
    }

    public void onError(int err) {
    }
}
