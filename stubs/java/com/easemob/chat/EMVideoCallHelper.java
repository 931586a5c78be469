// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMVideoCallHelper (not served): the figures
// of the running video call. No call media runs in this process, so every figure stays 0.
package com.easemob.chat;

public class EMVideoCallHelper {
    private static final EMVideoCallHelper instance = new EMVideoCallHelper();
    private int videoWidth;
    private int videoHeight;
    private int videoTimedelay;
    private int videoFramerate;
    private int videoLostcnt;
    private int localBitrate;
    private int remoteBitrate;

    public static EMVideoCallHelper getInstance() {
        return instance;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoTimedelay() {
        return videoTimedelay;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    public int getVideoLostcnt() {
        return videoLostcnt;
    }

    public int getLocalBitrate() {
        return localBitrate;
    }

    public int getRemoteBitrate() {
        return remoteBitrate;
    }
}
