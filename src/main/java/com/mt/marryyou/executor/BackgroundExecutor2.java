package com.mt.marryyou.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one background thread pool; BackgroundExecutor hands it out.
 */
public class BackgroundExecutor2 implements Executor {
    private final ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
