/*
 * A plain Serializable holder of four strings with getters and setters and no logic, so it can
 * travel whole as one Intent or Bundle extra. Every field stays null until its setter runs, and
 * nothing here checks the values.
 */
package com.mt.marryyou.module.square.bean;

import java.io.Serializable;

/**
 * What a chat CMD message carries to MainActivity: the alert text, the sender's cover (head
 * photo), name and channel (uid).
 */
public class CmdCarryInfo implements Serializable {
    private String content;
    private String cover;
    private String name;
    private String channelId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
