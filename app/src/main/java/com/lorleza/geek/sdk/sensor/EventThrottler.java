package com.lorleza.geek.sdk.sensor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseLongArray;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.data.DeviceReport;
import com.lorleza.geek.sdk.sensor.listener.StepListener;
import com.lorleza.geek.sdk.upload.CellScanner;
import com.lorleza.geek.sdk.upload.CrashReporter;
import com.lorleza.geek.sdk.upload.DataCollector;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.upload.WifiScanner;
import com.lorleza.geek.sdk.util.LogBuffer;
import com.lorleza.geek.sdk.util.SdkLogger;
import com.lorleza.geek.sdk.util.StringResources;

/**
 * Keeps a baseline event count per type in lastTimes. Each dispatched event checks the enabled
 * types against it. Types 1 and 2 depend on motionEnabled; 5 is light, 6 is pressure and 8 is
 * proximity.
 */
public final class EventThrottler implements StepListener {

    /**
     * 共享锁，保护各类事件的记录，运动传感器也使用这把锁
     */
    public static final Object sharedLock = new Object();
    /**
     * Maps each type to the event count at the moment it was started, or when it last fired.
     */
    private SparseLongArray lastTimes = new SparseLongArray(4);
    /**
     * 摇晃检测开关
     */
    public boolean motionEnabled;
    public volatile boolean lightEnabled;
    public long lightInterval;
    public volatile boolean pressureEnabled;
    public long pressureInterval;
    private boolean proximityEnabled;
    public int proximityInterval;
    /**
     * The event counter. onShake adds 1 to it, onStepCount overwrites it with the reported count,
     * and it resets to 0 when the last type stops.
     */
    public long lastEventTime;
    public Handler handler;
    public ResetTask task;
    /**
     * 开始记录的时间，未开始时为 -1
     */
    public long startTimeMillis = -1;
    /**
     * 运动传感器
     */
    public MotionSensorManager motionSensor;
    private boolean started;

    private EventThrottler() {
    }

    public static EventThrottler getInstance() {
        return EventThrottlerHolder.instance;
    }

    private static final class EventThrottlerHolder {
        private static final EventThrottler instance = new EventThrottler();
    }

    /**
     * A disabled type returns true and changes nothing. The result is false only when the motion
     * sensor refuses to register. Starting a type that is already tracked keeps its baseline.
     */
    public final boolean startType(int type) {

        synchronized (sharedLock) {

            if (!isTypeEnabled(type)) return true;

            if (motionSensor.register()) {
                if (lastTimes.indexOfKey(type) < 0) {

                    MotionSensorManager motion = motionSensor;
                    if (motion.enabled) {
                        // motion.lock is the same object as sharedLock, so this nested block
                        // re-enters the lock already held rather than taking a second one.
                        synchronized (motion.lock) {
                            motion.listeners.add(this);
                        }
                    }

                    if (handler == null) {
                        Looper looper = Looper.myLooper();
                        if (looper != null && looper != Looper.getMainLooper()) {
                            handler = new Handler(looper);
                        } else {
                            handler = HandlerThreadPool.getInstance().getHandler(2);
                        }
                    }

                    if (task == null) {
                        task = new ResetTask();
                    }

                    handler.removeCallbacks(task);
                    // Restarts the watch window. After ConfigStore.sensorWatchDuration ms,
                    // ResetTask stops every type.
                    handler.postDelayed(task, ConfigStore.sensorWatchDuration);
                    startTimeMillis = System.currentTimeMillis();
                    LogBuffer.logResource(R.string.geek_sdk_log_718, type, lastEventTime);

                    // The type's baseline is the counter value at start time.
                    lastTimes.put(type, lastEventTime);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void onShake() {
        lastEventTime++;
        dispatch(lastEventTime);
    }

    @Override
    public final void onStepCount(long stepCount) {

        // The first reported count can be far from the counter value used as a baseline in
        // startType. Every tracked type is therefore rebased to it once, so the first diff does
        // not jump.
        if (!started) {
            started = true;

            // 首次收到事件时，把已记录的各类事件重置为当前值
            synchronized (sharedLock) {
                for (int i = 0, size = lastTimes.size(); i < size; i++) {
                    int type = lastTimes.keyAt(i);
                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_722, type, stepCount);
                    lastTimes.put(type, stepCount);
                }
            }
        }

        lastEventTime = stepCount;
        dispatch(stepCount);
    }

    public final void stopAll() {
        stopType(2);
        stopType(1);
        stopLight();
        stopProximity();
        stopPressure();
        // Also stops the light sensor, which has its own registration apart from the tracked
        // types.
        LightSensorManager.LightSensorHolder.getInstance().unregister();
    }

    private boolean isTypeEnabled(int type) {
        if (type == 2 || type == 1) {
            return motionEnabled;
        }
        return true;
    }

    public final boolean stopType(int type) {

        synchronized (sharedLock) {
            // Nothing is tracked, so there is nothing to detach or cancel.
            if (lastTimes.size() == 0) {
                return true;

            } else if (!isTypeEnabled(type)) {
                return true;
            }

            int index = lastTimes.indexOfKey(type);

            if (index >= 0) {
                LogBuffer.logResource(R.string.geek_sdk_log_719, type);
                lastTimes.removeAt(index);

                // When the last type goes away, detach from the motion sensor, unregister it if no
                // listeners remain, cancel pending tasks and reset the counters. The next start
                // then begins from 0 and gets rebased again.
                if (lastTimes.size() == 0) {
                    LogBuffer.logResource(R.string.geek_sdk_log_720);
                    MotionSensorManager motion = motionSensor;
                    if (motion.enabled) {
                        synchronized (motion.lock) {
                            if (motion.registered) {
                                motion.listeners.remove(this);
                                if (motion.listeners.isEmpty()) {
                                    motion.unregister();
                                    SdkLogger.logResource(R.string.geek_sdk_log_714);
                                }
                            }
                        }
                    }

                    if (handler != null) handler.removeCallbacksAndMessages(null);

                    lastEventTime = 0;

                    startTimeMillis = -1;
                    started = false;
                }
            }
            return true;
        }
    }

    public final boolean stopLight() {
        lightEnabled = false;
        return stopType(5);
    }

    /**
     * 与上次记录相差 2 个或以上事件，返回 true
     */
    public final boolean isChanged(int type) {
        if (!isTypeEnabled(type)) return true;

        synchronized (sharedLock) {
            int index = lastTimes.indexOfKey(type);
            boolean changed = false;
            if (index >= 0) {

                long last = lastTimes.get(type);
                long diff = Math.abs(lastEventTime - last);
                if (diff >= 2) {
                    changed = true;

                }

                LogBuffer.logResource(R.string.geek_sdk_log_721, type, lastEventTime, last, changed);
            }
            return changed;
        }
    }

    public final boolean stopPressure() {
        pressureEnabled = false;
        return stopType(6);
    }

    public final boolean startProximity() {
        proximityEnabled = true;
        return startType(8);
    }

    public final boolean stopProximity() {
        proximityEnabled = false;
        return stopType(8);
    }

    /**
     * Returns false when the type is untracked or the count has not passed its baseline. On
     * success the baseline moves to the new count, so the next trigger needs another full
     * interval. With a baseline of 4 and an interval of 5, a count of 9 gives a diff of 5, returns
     * true, and the baseline becomes 9.
     */
    private boolean checkInterval(int type, long newEventTime, long interval, String desc) {

        long last;
        synchronized (sharedLock) {
            if (lastTimes.indexOfKey(type) >= 0) {
                last = lastTimes.get(type);
            } else {
                last = -1;
            }
        }

        if (last >= 0 && newEventTime > last) {
            long diff = (newEventTime - last);
            boolean valid = diff >= interval;
            if (valid) {
                synchronized (sharedLock) {
                    this.lastTimes.put(type, newEventTime);
                }
            }

            LogBuffer.logResource(R.string.geek_sdk_log_724, desc, last, newEventTime, diff, interval, valid);
            return valid;
        }
        return false;
    }

    private void dispatch(final long newEventTime) {
        // Without a handler, meaning startType never ran, events are dropped.
        if (handler != null) {
            try {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (lightEnabled) {
                                Context context = GeekCore.getInstance().appContext;
                                String desc = StringResources.getFormattedString(context, R.string.geek_sdk_log_726);
                                // Light repeats: every interval of events triggers another wifi
                                // scan.
                                if (checkInterval(5, lastEventTime, lightInterval, desc)) {
                                    String reason = StringResources.getFormattedString(context, R.string.geek_sdk_log_725, lightInterval);
                                    WifiScanner.getInstance().requestScan(reason);
                                }
                            }

                            if (pressureEnabled) {
                                Context context = GeekCore.getInstance().appContext;
                                String desc = StringResources.getFormattedString(context, R.string.geek_sdk_log_728);
                                if (checkInterval(6, lastEventTime, pressureInterval, desc)) {
                                    // Pressure fires once. It is stopped before the work starts,
                                    // so later events do not repeat it.
                                    stopPressure();

                                    DataCollector collector = DataCollector.getInstance();
                                    try {
                                        collector.open();
                                        DeviceReport report = collector.latest();
                                        if (report != null) {
                                            if (CellScanner.getInstance().isNotBlocked(report.bssids)) {

                                                SdkLogger.logFormattedResource(R.string.geek_sdk_log_434, report.osVersion);
                                                DataCollector.getInstance();
                                                collector.delete(report);
                                                collector.save();

                                                // 清除基站扫描历史
                                                CellScanner.getInstance().clearCellHistory();

                                                // When no records remain after the delete, all
                                                // stored data is cleared too.
                                                if (collector.records != null && collector.records.size() == 0) {
                                                    collector.clearRecords();
                                                    collector.clearAllData();
                                                    SdkLogger.logResource(R.string.geek_sdk_log_44);
                                                }

                                            } else {

                                                SdkLogger.logFormattedResource(R.string.geek_sdk_log_413, report.osVersion);
                                            }
                                        }
                                    } catch (Exception e) {
                                        CrashReporter.getInstance().reportException(e);
                                    }
                                }
                            }

                            if (proximityEnabled) {
                                String desc = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_727);
                                if (checkInterval(8, lastEventTime, proximityInterval, desc)) {
                                    // Proximity also fires once, then uploads pending data.
                                    stopProximity();
                                    DataCollector.getInstance().uploadPending();
                                }
                            }

                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_723, newEventTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class ResetTask implements Runnable {
        @Override
        public void run() {
            LogBuffer.logResource(R.string.geek_sdk_log_973);
            // The watch duration has ended, so every type and both sensors are stopped.
            EventThrottler.this.stopAll();
        }
    }

}
