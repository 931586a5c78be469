/*
 * Serializable greeting entry holding a numeric id, its text and an int select flag; being
 * Serializable, a list of these can be put in an Intent or Bundle.
 */
package com.mt.marryyou.module.msg.bean;

import java.io.Serializable;

/**
 * One greeting of /user/custom_greetings: id 0 is the user's own text; select 1 marks the chosen one.
 */
public class Hello implements Serializable {
    private int id;
    private String content;
    /**
     * Kept as an int rather than a boolean; it is 0 until set.
     */
    private int select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
