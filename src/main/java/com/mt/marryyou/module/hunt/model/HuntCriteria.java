/*
 * An immutable event value: the constructor sets both fields once and there are no setters, so one
 * receiver cannot change what the others see.
 */
package com.mt.marryyou.module.hunt.model;

/**
 * Posted when a user's liked flag changes (like, unlike, leaving the mutual list): the uid and the
 * new flag (1 liked, 0 not), so every open list and profile can follow.
 */
public class HuntCriteria {
    private String uid;
    private int liked;

    public HuntCriteria(String uid, int liked) {
        this.uid = uid;
        this.liked = liked;
    }

    public String getUid() {
        return uid;
    }

    public int getLiked() {
        return liked;
    }
}
