package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One process-wide place for background work: a pool for tasks to run now and a scheduler for
 * tasks to run later.
 */
public class BackgroundExecutor {

    private static class Holder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return Holder.INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }
}
