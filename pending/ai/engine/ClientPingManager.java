/*
 * Keeps the connection alive by sending client ping events and waiting for their replies.
 * startPingTask checks CTA permission, rebuilds the scheduler if release shut it down, then sends
 * a ping, and each ping arms a timeout. When updateStatus sees an instruction whose dialog id
 * matches the last ping id, it cancels the timeout and schedules the next ping after the interval,
 * so pings and replies take turns. If the timeout fires first, the CTA capability is told and the
 * cycle stops. Both delays come from the connection config, in seconds.
 */
package ai.engine;

import com.xiaomi.ai.api.Sys;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import capability.CtaCapability;
import logging2.Log2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * ping 保活
 */
public class ClientPingManager {
    private ScheduledFuture<?> pingIntervalTask;
    private ScheduledFuture<?> pingTimeoutTask;
    /**
     * Read once in the constructor; seconds to wait for a reply before PingTimeoutRunnable runs.
     */
    private final int pingTimeoutSeconds;
    /**
     * Written on the scheduler thread outside the lock and read in updateStatus, so it is kept
     * visible across threads.
     */
    private volatile String currentPingId;
    /**
     * Seconds between a matched reply and the next ping. With 30, a reply at t=0 leads to the next
     * ping at t=30.
     */
    private int pingIntervalSeconds;
    /**
     * Replaced in startPingTask after release has shut it down, so it is checked and swapped under
     * the object lock.
     */
    private ScheduledExecutorService scheduler;
    private AivsEngineImpl connection;
    private static final String TAG = "ClientPingManager";

    public ClientPingManager(AivsEngineImpl connection) {
        this.connection = connection;
        pingTimeoutSeconds = connection.getConfig().getInt("connection.client_ping_timeout");
        pingIntervalSeconds = this.connection.getConfig().getInt("connection.client_ping_interval");
        // A single thread, so the ping, interval and timeout tasks never run concurrently with
        // each other.
        scheduler = Executors.newScheduledThreadPool(1);
    }

    private void sendPing() {
        Event event = APIUtils.buildEvent(new Sys.ClientPing());
        // Stored before sending, so even a fast reply finds the new id when updateStatus compares
        // it.
        currentPingId = event.getId();
        Log2.d(TAG, "send client ping: " + currentPingId);
        this.connection.sendEvent(event);
        // Arming the timeout right after sending means every ping is followed by either a reply or
        // a timeout.
        this.updatePingTimeoutTask();
    }

    /**
     * Clears any pending interval task too, so a ping cannot be re-sent while its reply is still
     * awaited.
     */
    private void updatePingTimeoutTask() {
        Log2.d(TAG, "updatePingTimeoutTask");
        synchronized (this) {
            if (pingTimeoutTask != null) {
                Log2.d(TAG, "updatePingTimeoutTask: PingTimeoutTask cancel");
                // Dropping an older timeout keeps a single one armed, counted from the newest
                // ping.
                pingTimeoutTask.cancel(true);
                pingTimeoutTask = null;
            }

            if (pingIntervalTask != null) {
                Log2.d(TAG, "updatePingTimeoutTask: PingIntervalTask cancel");
                pingIntervalTask.cancel(true);
                pingIntervalTask = null;
            }

            pingTimeoutTask = scheduler.schedule(new ClientPingManager.PingTimeoutRunnable(),
                    pingTimeoutSeconds, TimeUnit.SECONDS);
        }
    }

    public void release() {
        Log2.j(TAG, "release");
        synchronized (this) {
            if (pingIntervalTask != null) {
                pingIntervalTask.cancel(true);
                pingIntervalTask = null;
            }
        }

        synchronized (this) {
            if (pingTimeoutTask != null) {
                pingTimeoutTask.cancel(true);
                pingTimeoutTask = null;
            }
            // shutdownNow also interrupts a task that is running. Afterwards updateStatus
            // schedules nothing until startPingTask builds a new scheduler.
            scheduler.shutdownNow();
            return;
        }
    }

    /**
     * Holds the same lock as updatePingTimeoutTask and release, so a matching reply cannot
     * interleave with re-arming or shutdown.
     */
    public synchronized void updateStatus(Instruction instruction) {
        if (!instruction.getDialogId().isPresent()) {
            Log2.j(TAG, "updateStatus: dialog is null");
            return;
        }
        String s = (String) instruction.getDialogId().get();
        Log2.d(TAG, "updateStatus: CurrentId= " + currentPingId + ", instructionId= " + s);

        // A reply is recognised only by a dialog id equal to the last ping's event id. Any other
        // instruction leaves the timeout armed.
        if (s.equals(currentPingId)) {
            if (pingTimeoutTask != null) {
                Log2.d(TAG, "updateStatus: PingTimeoutTask cancel");
                pingTimeoutTask.cancel(true);
                pingTimeoutTask = null;
            }

            if (pingIntervalTask != null) {
                Log2.d(TAG, "updateStatus: PingIntervalTask cancel");
                pingIntervalTask.cancel(true);
                pingIntervalTask = null;
            }

            // Skips rescheduling after release, since schedule on a shut-down executor throws
            // RejectedExecutionException.
            if (!scheduler.isShutdown()) {
                pingIntervalTask = scheduler.schedule(new ClientPingManager.PingIntervalRunnable(),
                        pingIntervalSeconds, TimeUnit.SECONDS);
            }
        } else {
            Log2.j(TAG, "updateStatus: fail. instruction Id=" + s + " , " +
                    "currPingId=" + currentPingId);
        }

    }

    public void startPingTask() {
        CtaCapability cta = (CtaCapability) this.connection.getCapability(
                CtaCapability.class);
        // A missing CTA capability does not block pinging. Only an explicit disallow does.
        if (cta != null && !cta.isCtaAllowed()) {
            Log2.j(TAG, "startPingTask: CTA is not allow");
            return;
        }

        Log2.d(TAG, "startPingTask");
        synchronized (this) {
            // A scheduler that is still running is reused; only one shut down by release is
            // replaced.
            if (scheduler.isShutdown()) {
                scheduler = Executors.newScheduledThreadPool(1);
            }
        }
        // The first ping is sent on the caller's thread. Later pings come from
        // PingIntervalRunnable on the scheduler thread.
        this.sendPing();
    }

    /**
     * Scheduled only by updateStatus after a matched reply. Each run sends one ping, which clears
     * this task's reference and arms a new timeout.
     */
    private class PingIntervalRunnable implements Runnable {
        @Override
        public void run() {
            ClientPingManager.this.sendPing();
            // Logged after sendPing, so the id shown is the one just sent.
            Log2.d(TAG, "PingIntervalRunnable"
                    + " Ping id = " + ClientPingManager.this.currentPingId);
        }
    }

    private class PingTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // No further ping is scheduled here, so the cycle stops until startPingTask runs
            // again.
            Log2.j(TAG, "PingTimeoutRunnable: timeout");
            // The capability is looked up when the timeout fires rather than cached, and nothing
            // is reported when it is absent.
            CtaCapability cta = (CtaCapability) ClientPingManager.this.connection.getCapability(CtaCapability.class);
            if (cta != null) {
                cta.onPingTimeout();
            }
        }
    }
}
