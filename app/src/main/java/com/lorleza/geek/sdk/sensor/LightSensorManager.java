package com.lorleza.geek.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.util.LogBuffer;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton reached through LightSensorHolder. After register() it collects light readings for
 * about 5 seconds, and isBrightEnough() averages whatever was collected.
 */
public final class LightSensorManager {
    /**
     * Counts successful registrations. Nothing in this class ever resets it.
     */
    public int registerCount;
    /**
     * 是否已注册光照传感器
     */
    private boolean registered;
    // 监听事件
    private SensorEventListener listener;
    /**
     * 传感器管理器，从 Context 上取
     */
    private SensorManager sensorManager;
    /**
     * 光传感器
     */
    private Sensor lightSensor;
    private LightTimeoutTask timeoutTask;
    private Handler handler;
    private final Object lock = new Object();

    /**
     * The sensor callback appends readings here. The list is emptied on every fresh register() and
     * after each average.
     */
    List<Float> lightValues = new ArrayList<>();

    //注册光传感器
    public final boolean register() {

        // register() and unregister() share this lock, so the registered flag and the timeout post
        // change together.
        synchronized (lock) {
            // A repeat call while registered keeps the current readings and does not restart the 5
            // second timeout.
            if (registered) {
                return true;
            }

            // A fresh registration starts with an empty list, so the average covers only this
            // window.
            lightValues.clear();

            if (sensorManager == null) {
                sensorManager = (SensorManager) (GeekCore.getInstance().appContext.getSystemService(Context.SENSOR_SERVICE));
            }

            // Looked up once and reused afterwards. It stays null when the device reports no
            // default light sensor.
            if (lightSensor == null && sensorManager != null) {
                lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            }

            if (listener == null) {
                listener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {

                    /*
                    保存传感器返回的光线强度存于values[0]之中
                    保存传感器的精度信息存于accuracy参数之中

                    */
                        float accuracy = event.accuracy;
                        // For TYPE_LIGHT, values[0] is the illuminance in lux.
                        float lightStrength = event.values[0];

                        lightValues.add(lightStrength);
                        SdkLogger.logMessage("光照传感器精度：" + accuracy + " , 强度 ： " + lightStrength);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                };
            }
            if (sensorManager != null) {
                SdkLogger.logMessage("注册光照传感器");
                sensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_UI);
                registerCount++;
                GeekCore.getInstance().reportEvent(EventType.REGISTER_LIGHT_SENSOR);
                registered = true;
                SdkLogger.logResource(R.string.geek_sdk_log_713);

                // 5 秒超时任务
                if (handler == null) {
                    // The timeout runs on the caller's looper, or on pool handler 2 when called
                    // from the main thread or from a thread without a looper.
                    Looper looper = Looper.myLooper();
                    if (looper != null && looper != Looper.getMainLooper()) {
                        handler = new Handler(looper);
                    } else {
                        handler = HandlerThreadPool.getInstance().getHandler(2);
                    }
                }
                if (timeoutTask == null) {
                    timeoutTask = new LightTimeoutTask();
                }
                // Removing before posting keeps at most one timeout pending for this handler.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 5000);
            }
        }
        return true;
    }

    //取消光传感器
    public final void unregister() {

        synchronized (lock) {
            if (registered) {

                if (sensorManager != null) {
                    SdkLogger.logMessage("光照传感器 关闭光照传感器");

                    sensorManager.unregisterListener(listener);

                    // This also drops the pending timeout, so a manual unregister cancels it.
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                }
                registered = false;
            }
        }
    }

    public static final class LightSensorHolder {
        private static final LightSensorManager instance = new LightSensorManager();

        public static LightSensorManager getInstance() {
            return instance;
        }
    }

    /**
     * 注册光照传感器后，超过5秒停止工作
     */
    private final class LightTimeoutTask implements Runnable {
        @Override
        public void run() {
            LogBuffer.logResource(R.string.geek_sdk_log_973);
            // Only stops collecting. The readings stay until isBrightEnough() consumes them.
            LightSensorManager.this.unregister();
        }
    }

    /**
     * Unregisters first so no readings arrive while averaging. Readings of 800, 1200 and 1300 sum
     * to 3300 and average 1100, which is above 1000, so the result is true. An average of exactly
     * 1000, or an empty list, gives false.
     */
    public final boolean isBrightEnough() {

        unregister();

        if (lightValues != null) {
            int listCount = lightValues.size();

            if (listCount > 0) {
                float sum = 0;
                for (Float v : lightValues) {
                    sum += v;
                }

                float average = sum / listCount;
                SdkLogger.logMessage("光照传感器 光照平均值：" + average);

                // Cleared so the next call does not average old readings again.
                lightValues.clear();

                if (average > 1000) {
                    return true;
                }
                return false;
            }
        }

        return false;

    }

}
