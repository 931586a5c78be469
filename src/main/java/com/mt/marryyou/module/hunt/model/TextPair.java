/*
 * Holds a mutable title and content; both start as empty strings rather than null, so the getters
 * return non-null until a setter is passed null.
 */
package com.mt.marryyou.module.hunt.model;

public class TextPair {
    private String title = "";
    private String content = "";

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
}
