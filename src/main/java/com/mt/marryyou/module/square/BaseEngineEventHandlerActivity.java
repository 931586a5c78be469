/*
 * Gives MVP activities in the square module empty hooks for RTC engine events, so subclasses
 * override only the ones they need; AgoraEventForwarder calls a subset of them. It also creates
 * one click listener in its constructor that routes clicks to onUserInteraction. Subclasses can
 * attach getClickListener() to many views and handle all of their clicks in a single override.
 */
package com.mt.marryyou.module.square;

import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.app.BaseMvpActivity;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Empty hooks for RTC engine callbacks, forwarded by {@link AgoraEventForwarder}.
 */
public abstract class BaseEngineEventHandlerActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseMvpActivity<V, P> {
    /**
     * One instance per activity, shared by every view it is attached to; the view passed to
     * onUserInteraction tells those clicks apart.
     */
    private View.OnClickListener clickListener;

    public BaseEngineEventHandlerActivity() {
        this.clickListener = new UserInteractionClickListener(this);
    }

    /**
     * Called by the forwarder after a successful channel join, with the engine's join arguments
     * passed through.
     */
    public void onChannelJoined(String channel, int uid, int elapsed) {

    }

    public void onChannelRejoined(String channel, int uid, int elapsed) {

    }

    /**
     * Receives the raw engine error code from the forwarder's onError.
     */
    public void onEngineError(int errorCode) {

    }

    public void onEngineReset() {

    }

    @Override
    public void initViews() {

    }

    public void onAudioQualityChanged(int uid, int quality, short delay, short lost) {

    }

    public void onNetworkQuality(int uid, short txQuality, short rxQuality) {

    }

    public void onLastmileQuality(int quality, short delay, short lost) {

    }

    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    public void onAudioData(byte[] data) {

    }

    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    public void onVideoStateChanged(int request) {

    }

    public void onUserJoined(int uid, int elapsed) {

    }

    /**
     * Takes only the uid because the forwarder discards the engine's offline reason.
     */
    public void onUserOffline(int uid) {

    }

    public void onUserMuteAudio(int uid, boolean muted) {

    }

    public void onUserMuteVideo(int uid, boolean muted) {

    }

    public void onCameraStateChanged(int state) {

    }

    public void onRejoinSuccess(int uid, int elapsed, int reason) {

    }

    public void onRemoteStreamStats(int uid, int bitrate, int quality, int loss) {

    }

    public void onRemoteVideoSizeChanged(int uid, int reason) {

    }

    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {

    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed){}

    public void onConnectionLost(){}

    public void onRemoteAudioStats(int uid){}


    /**
     * The same listener instance is returned every time, so attaching it to several views sends
     * all of their clicks through onUserInteraction.
     */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Called for each click on a view wired to getClickListener(); empty by default, so those
     * clicks do nothing until a subclass overrides it.
     */
    public void onUserInteraction(View v) {

    }
}
