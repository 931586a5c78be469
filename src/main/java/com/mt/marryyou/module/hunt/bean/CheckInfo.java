/*
 * A generic holder: type is fixed at construction, while the shown verification and its state are
 * set afterwards.
 */
package com.mt.marryyou.module.hunt.bean;

/**
 * One verification row of a profile: its title (type), the verification it shows (t) and its
 * review state (2 = under review).
 */
public class CheckInfo<T> {
    private String type;
    private T t;
    /**
     * Stays at 0 until setState is called.
     */
    private int state;

    public CheckInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
