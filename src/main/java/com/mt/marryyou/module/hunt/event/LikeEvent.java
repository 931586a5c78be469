package com.mt.marryyou.module.hunt.event;

/**
 * A user's liked flag changed: the uid and the new flag (1 liked, 0 not).
 */
public class LikeEvent {
    private String uid;
    private int liked;

    public String getUid() {
        return uid;
    }

    public int getLiked() {
        return liked;
    }
}
