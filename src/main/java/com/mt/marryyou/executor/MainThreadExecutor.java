/*
 * A singleton Executor backed by a Handler on the main looper. Its Rx Scheduler wraps this same
 * executor, so work scheduled on it also ends in a handler post.
 */
package com.mt.marryyou.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs work on the main (UI) thread by posting it to the main looper.
 */
public final class MainThreadExecutor implements Executor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    /**
     * Bound to the main looper explicitly, so it still targets the UI thread when the singleton is
     * first touched from a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Scheduler scheduler = Schedulers.from(this);

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        // Queues the task and returns at once, even when called on the main thread. The task runs
        // on a later turn of the loop.
        handler.post(command);
    }

    public void post(Runnable command) {
        execute(command);
    }

    /**
     * For observeOn: delivers Rx results on the main thread.
     */
    public Scheduler getScheduler() {
        return scheduler;
    }
}
