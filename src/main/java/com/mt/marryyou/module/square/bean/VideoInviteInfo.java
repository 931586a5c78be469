/*
 * Four string fields with matching getters and setters and nothing else; each stays null until
 * set. Being Serializable, the whole invite can be passed as one extra between screens, like
 * CmdCarryInfo, which holds the same four values in another field order.
 */
package com.mt.marryyou.module.square.bean;

import java.io.Serializable;

/**
 * A pending video-call invite: the caller's channel (uid), name, cover and the alert text.
 */
public class VideoInviteInfo implements Serializable {

    private String channelId;
    private String name;
    private String cover;
    private String content;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
