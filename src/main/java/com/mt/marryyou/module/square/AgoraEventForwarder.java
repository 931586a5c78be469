/*
 * Receives Agora RTC engine callbacks and forwards a subset of them to whichever
 * BaseEngineEventHandlerActivity is currently attached through setActivity. Each override reads
 * the activity once into a local, skips the call when none is attached, and otherwise invokes the
 * matching hook on the activity. Some callbacks change shape on the way: join success becomes
 * onChannelJoined, onError becomes onEngineError, and onUserOffline loses its reason. The
 * forwarder can be created before any activity exists and re-pointed when the active screen
 * changes.
 */
package com.mt.marryyou.module.square;

import io.agora.rtc.IRtcEngineEventHandler;

public class AgoraEventForwarder extends IRtcEngineEventHandler {
    /**
     * Null until setActivity is called; while it is null, every forwarded callback is dropped
     * without effect.
     */
    private BaseEngineEventHandlerActivity activity;

    public AgoraEventForwarder() {}

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onConnectionLost() {
        // The superclass handler runs first, before the activity hears about the lost connection.
        super.onConnectionLost();
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onConnectionLost();
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // As with onConnectionLost, the superclass runs before the activity is told; the channel,
        // uid and elapsed values are passed through unchanged.
        super.onJoinChannelSuccess(channel, uid, elapsed);
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onChannelJoined(channel, uid, elapsed);
        }
    }



    @Override
    public void onUserJoined(int uid, int elapsed) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            // The reason code is not passed on, so the activity learns only which uid went
            // offline.
            baseEngineEventHandlerActivity.onUserOffline(uid);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onRtcStats(stats);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onLeaveChannel(stats);
        }
    }

    @Override
    public void onError(int err) {
        BaseEngineEventHandlerActivity baseEngineEventHandlerActivity = getActivity();
        if (baseEngineEventHandlerActivity != null) {
            baseEngineEventHandlerActivity.onEngineError(err);
        }
    }

    /**
     * Passing null detaches the current activity; after that, callbacks reach no screen until
     * another one is set.
     */
    public void setActivity(BaseEngineEventHandlerActivity activity) {
        this.activity = activity;
    }

    public BaseEngineEventHandlerActivity getActivity() {
        return activity;
    }
}
