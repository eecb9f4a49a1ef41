package com.iab.omid.library.prebidorg.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The task queue runs the queued JSON tasks one after another.
 * The single thread serializes the JSON operations.
 */
public class c implements b.a {

    /**
     * Tasks waiting to run, in arrival order.
     */
    private final ArrayDeque<b> c;
    /**
     * The task now running, or null when the queue is idle.
     */
    private b d;
    private final BlockingQueue a ;
    private final ThreadPoolExecutor b;

    /**
     * Constructor.
     */
    public c() {
        c = new ArrayDeque<>();
        d = null;
        // Unbounded queue, so the single worker never rejects a submitted task.
        a = new LinkedBlockingQueue<>();
        //We want one thread to serialize JSON computation.
        b = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, a);
    }

    /**
     * Advances the task queue when one task completed.
     */
    private void a() {
        // poll returns null on an empty queue, which leaves d null and marks the queue idle.
        d = c.poll();
        if (d != null) {
            d.a(b);
        }
    }

    /**
     * Implemented for interface, callback when a single task completes.
     * @param task The task that completed.
     */
    @Override
    public void a(b task) {
        // Clear the running slot before advancing, so an empty queue ends up idle.
        d = null;
        //Move to the next task once done with current.
        a();
    }

    /**
     * Adds a task to the pending queue to be executed.
     * @param task The task.
     */
    public void b(b task) {
        // Register as listener before queueing, so every task advances the queue when it
        // completes.
        task.a(this);
        c.add(task);
        //If nothing is running then move to the first task.
        if (d == null) {
            // Only start a task when idle. Otherwise it waits for the current task's completion
            // callback.
            a();
        }
    }
}
