/*
 * A process-wide singleton that hands every submitted task to one fixed thread pool. The pool is
 * never shut down.
 */
package com.mt.marryyou.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one background thread pool; the three accessors are names for the same pool.
 */
public final class BackgroundExecutor implements Executor {
    private static final BackgroundExecutor EXECUTOR = new BackgroundExecutor();

    /**
     * Sized to the processor count plus one, for example 5 threads on 4 cores. Further tasks wait
     * in the pool's unbounded queue.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return EXECUTOR;
    }

    public static BackgroundExecutor getThreadPool() {
        return EXECUTOR;
    }

    public static BackgroundExecutor getExecutor() {
        return EXECUTOR;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
