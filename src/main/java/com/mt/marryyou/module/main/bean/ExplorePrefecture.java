/*
 * One entry of the prefecture list in ExploreResponse, filled by fastjson from keys that match the
 * field names (pid, title, content, image); it holds no logic.
 */
package com.mt.marryyou.module.main.bean;

import com.mt.marryyou.module.register.bean.Img;

/**
 * One prefecture (theme area) on the explore tab: its title, a short text and the cover image.
 */
public class ExplorePrefecture {
    /**
     * The prefecture's identifier, kept as a String; no code here parses it.
     */
    private String pid;
    private String title;
    private String content;
    private Img image;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Img getImage() {
        return image;
    }

    public void setImage(Img image) {
        this.image = image;
    }
}
