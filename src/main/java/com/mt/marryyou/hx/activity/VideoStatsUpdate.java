/*
 * Refreshes statsText with six lines read fresh from callSession on each tick: width x height,
 * delay, frame rate, lost packet count, local bitrate and remote bitrate, labelled in Chinese.
 */
package com.mt.marryyou.hx.activity;

class VideoStatsUpdate implements Runnable {
    final VideoStatsLoop loop;

    VideoStatsUpdate(VideoStatsLoop videoStatsLoop) {
        this.loop = videoStatsLoop;
    }

    public void run() {
        this.loop.activity.statsText.setText("宽x高：" + this.loop.activity.callSession.getVideoWidth() + "x" + this.loop.activity.callSession.getVideoHeight() + "\n延迟：" + this.loop.activity.callSession.getVideoTimedelay() + "\n帧率：" + this.loop.activity.callSession.getVideoFramerate() + "\n丢包数：" + this.loop.activity.callSession.getVideoLostcnt() + "\n本地比特率：" + this.loop.activity.callSession.getLocalBitrate() + "\n对方比特率：" + this.loop.activity.callSession.getRemoteBitrate());
    }
}
