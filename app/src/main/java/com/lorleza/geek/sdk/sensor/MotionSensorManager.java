package com.lorleza.geek.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.sensor.event.StepEventTask;
import com.lorleza.geek.sdk.sensor.listener.StepListener;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.HashSet;

/**
 * Singleton that registers either the step counter or the accelerometer and passes accepted events
 * to StepEventTask on pool handler 3.
 */
public final class MotionSensorManager {

    public static final class MotionSensorHolder {
        private static final MotionSensorManager instance = new MotionSensorManager();

        public static MotionSensorManager getInstance() {
            return instance;
        }
    }

    private MotionSensorManager() {
    }

    /**
     * 引用一个外部共享锁
     */
    public final Object lock = EventThrottler.sharedLock;
    public Context context;
    volatile boolean registered;
    public volatile boolean enabled = false;
    /**
     * Read only when the sensor is first looked up. Changing it later has no effect while the
     * sensor is cached.
     */
    public boolean useStepCounter;
    /**
     * 步数传感器或加速度传感器
     */
    public volatile Sensor sensor;
    public volatile SensorManager sensorManager;
    public volatile HashSet<StepListener> listeners = new HashSet<StepListener>();
    public volatile SensorEventListener listener;
    StepEventTask dispatchTask;

    public long lastTimestamp = -1;
    long lastSensorTime = 0; // 上次记录时间
    float lastX, lastY, lastZ; // 上次记录的加速度

    // 分析步数的变量

    /**
     * 步数
     */
    public int stepCount;
    /**
     * 采样次数
     */
    public int sampleCount = 0;
    /**
     * 是否运动中
     */
    public boolean moving = false;
    public int pendingCount = 0;

    /**
     * 阀值
     */
    public float threshold = 0;
    public long firstTime = 0;

    /**
     * 上次步伐时间
     */
    public long previousTime = 0;

    /**
     * 一步的最高点
     */
    public float peak = 0;

    /**
     * 灵敏度
     */
    public float sensitivity = 1.3f;
    public float[] values = new float[4];

    public float baseline = 0;

    /**
     * 注册摇晃等传感器
     */
    public final boolean register() {

        synchronized (lock) {
            // Returning false here makes EventThrottler.startType return false.
            if (!enabled) return false;

            if (registered) {
                return true;
            }

            if (sensorManager == null) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            }

            if (sensor == null && sensorManager != null) {
                // May stay null when the device has no such sensor.
                sensor = sensorManager.getDefaultSensor(useStepCounter ? Sensor.TYPE_STEP_COUNTER
                        : Sensor.TYPE_ACCELEROMETER);
            }

            if (listener == null) {
                listener = new SensorEventListener() {

                    @Override
                    public void onSensorChanged(SensorEvent event) {

                        long now = System.currentTimeMillis();
                        // The clock moved backwards: take the new time as the reference and drop
                        // this event.
                        if (now - lastSensorTime < 0) { // 系统时间回拨，重新记录

                            lastSensorTime = now;
                            return;
                        }
                        // 忽略 100 毫秒内收到的事件
                        if (lastSensorTime != 0 && now - lastSensorTime < 100) {

                            return;
                        }
                        lastSensorTime = now;

                        boolean sample = true;
                        // 步数传感器没有 x y z 轴数据，不需要滤波
                        if (!useStepCounter) {
                            float[] values = event.values;
                            // With fewer than three values the sample is kept unfiltered.
                            if (values.length >= 3) {

                                float x = values[0];
                                float y = values[1];
                                float z = values[2];

                                // 三轴变化都小于 0.2 时忽略本次数据
                                if (Math.abs(lastX - x) < 0.2 && Math.abs(lastY - y) < 0.2 && Math.abs(lastZ - z) < 0.2) {

                                    sample = false;
                                } else {

                                    // The reference only moves when a sample passes. A drift of
                                    // 0.1 per event therefore passes once the accumulated change
                                    // reaches 0.2.
                                    lastX = x;
                                    lastY = y;
                                    lastZ = z;
                                }
                            }
                        }

                        if (sample) {
                            if (dispatchTask == null) {
                                dispatchTask = new StepEventTask(MotionSensorManager.this);
                            }

                            try {

                                // 交给后台线程处理
                                dispatchTask.event = event;
                                HandlerThreadPool.getInstance().getHandler(3).removeCallbacks(dispatchTask);
                                HandlerThreadPool.getInstance().getHandler(3).post(dispatchTask);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                };
            }


            if (sensorManager != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                registered = true;
                SdkLogger.logResource(R.string.geek_sdk_log_713);

                if (sensor != null) {
                    // The reported event matches the sensor type actually registered.
                    if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                        GeekCore.getInstance().reportEvent(EventType.REGISTER_STEP_COUNTER_SENSOR);

                    } else if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        GeekCore.getInstance().reportEvent(EventType.REGISTER_ACCELEROMETER_SENSOR);
                    }
                }

            }
            return true;
        }
    }

    public final void unregister() {

        synchronized (lock) {

            if (registered) {

                if (sensorManager != null) {

                    sensorManager.unregisterListener(listener);

                    if (sensor != null) {
                        if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                            GeekCore.getInstance().reportEvent(EventType.UNREGISTER_STEP_COUNTER_SENSOR);

                        } else if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                            GeekCore.getInstance().reportEvent(EventType.UNREGISTER_ACCELEROMETER_SENSOR);
                        }
                    }

                }

                // Clears the step analysis state so the next registration starts fresh. After
                // this, sensitivity is 8 rather than the initial 1.3.
                sampleCount = 0;
                moving = false;
                pendingCount = 0;
                threshold = baseline = 0;
                firstTime = previousTime = 0;
                peak = 0;
                sensitivity = 8;
                lastSensorTime = 0;
                stepCount = 0;
                lastZ = lastY = lastX = 0;

                registered = false;
                // The sensor, manager and listener are kept and reused by the next register().
                lastTimestamp = -1;
            }
        }
    }
}
