package net.brisabex.android_v2.model.data.asyncTasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the queued tasks one after another on the given executor. A task ends only when it calls
 * scheduleNext itself, so a task may finish later in a callback.
 */
public class SerialExecutor implements Executor {

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        tasks.offer(runnable);
        if (active == null) {
            scheduleNext();
        }
    }

    /**
     * Starts the next queued task, or marks the executor idle when there is none.
     */
    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
