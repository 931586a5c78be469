/*
 * Like and visit counts are fixed at construction, while the prepare count is set afterwards and
 * reads 0 until setPrepareCount runs.
 */
package com.mt.marryyou.common.bean;

/**
 * The activity counts shown as badges: new likes, new visits and pending video appointments.
 */
public class ActiveState {
    private final int likeCount;
    private final int visitCount;
    private int prepareCount;

    public ActiveState(int likeCount, int visitCount) {
        this.likeCount = likeCount;
        this.visitCount = visitCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getPrepareCount() {
        return prepareCount;
    }

    public void setPrepareCount(int prepareCount) {
        this.prepareCount = prepareCount;
    }
}
