/*
 * Android service that also implements SensorEventListener. Each lifecycle and sensor callback
 * delegates to a private handle method inside a try/catch, so an Exception thrown there is logged
 * instead of reaching the framework. The create and destroy handlers only write a log line. The
 * sensor handler is given each SensorEvent.
 */
package com.xiaomi.zalneza.core.pedometer;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.IBinder;

import app.util.Logger;

public class StepService extends Service implements SensorEventListener{

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        try{
            handleOnCreate();
        }catch (Exception e){
            Logger.errorWithThrowable("StepService","handleOnCreate error",e);
        }

    }

    private void handleOnCreate () throws Exception{
        Logger.info("StepService","handleOnCreate");
    }

    private void  handleOnSensorChanged(SensorEvent event) throws Exception{

    }

    public void onSensorChanged(SensorEvent event) {
        try{
            handleOnSensorChanged(event);
        }catch (Exception e){
            Logger.errorWithThrowable("StepService","handleOnSensorChanged error",e);
        }

    }

    public void onDestroy() {
        super.onDestroy();
        try{
            handleOnDestroy();
        }catch (Exception e){
            Logger.errorWithThrowable("StepService","handleOnDestroy error",e);
        }
    }

    private void handleOnDestroy() throws Exception{
        Logger.info("StepService","handleOnDestroy");
    }

    /**
     * Accuracy changes are ignored; the method exists because SensorEventListener requires it.
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
