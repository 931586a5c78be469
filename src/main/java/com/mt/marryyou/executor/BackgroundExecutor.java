package com.mt.marryyou.executor;

/**
 * Gives out the shared background pool; the three accessors are names for the same pool.
 */
public final class BackgroundExecutor {
    private static final BackgroundExecutor2 EXECUTOR = new BackgroundExecutor2();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor2 getInstance() {
        return EXECUTOR;
    }

    public static BackgroundExecutor2 getThreadPool() {
        return EXECUTOR;
    }

    public static BackgroundExecutor2 getExecutor() {
        return EXECUTOR;
    }
}
