/*
 * One tag group as fastjson reads it. Both fields keep their JSON key names, and tags is null when
 * the key is absent, so callers should not iterate it unchecked.
 */
package com.mt.marryyou.module.mine.bean;

import java.util.List;

/**
 * One group of tags offered by /user/user_tags: its title and the tag texts.
 */
public class TagType {
    private String title;
    private List<String> tags;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
