/*
 * Handles one sensor event per run for a MotionSensorManager, reading and writing its fields
 * directly. In step-counter mode it forwards a changed count to listeners. Otherwise it follows
 * the magnitude of a three-axis vector to find peaks and valleys, calls onShake when large swings
 * repeat at a steady pace, and adapts the swing threshold from recent swings. The caller sets
 * event before each run, and run clears it afterwards.
 */
package com.lorleza.geek.sdk.sensor.event;

import android.hardware.SensorEvent;

import com.lorleza.geek.sdk.sensor.MotionSensorManager;
import com.lorleza.geek.sdk.sensor.listener.StepListener;

import java.lang.ref.SoftReference;

public final class StepEventTask implements Runnable
{
    /**
     * A soft reference, so a queued task does not keep the manager alive; once it is cleared, run
     * does nothing.
     */
    private SoftReference<MotionSensorManager> counterRef;
    public SensorEvent event;

    public StepEventTask(MotionSensorManager manager)
    {
        counterRef = new SoftReference<>(manager);
    }

    @Override
    public final void run()
    {
        MotionSensorManager manager = counterRef.get();
        // With no manager or no event set, nothing happens and event is left as it is.
        if (manager != null && event != null)
        {
            if (manager.useStepCounter)
            {
                // Only a change from the stored value is reported; the stored value updates even
                // while disabled, so an old count is not sent once enabled.
                long stepCount = (long) event.values[0];
                if (manager.lastTimestamp != stepCount)
                {
                    manager.lastTimestamp = stepCount;
                    if (manager.enabled)
                    {
                        // Only the listener loops hold manager.lock; the other manager fields are
                        // changed without it.
                        synchronized (manager.lock)
                        {
                            if (!manager.listeners.isEmpty())
                            {
                                for (StepListener listener : manager.listeners)
                                {
                                    listener.onStepCount(stepCount);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                float[] values = event.values;
                // Euclidean magnitude of the three axes; for example, values 3, 4, 0 give 5.
                float amplitude = ((float) Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]));
                boolean stepDetected = false;
                // manager.peak holds the previous sample's magnitude; while it is zero, the sample
                // is only stored at the end.
                if (manager.peak != 0.0f)
                {
                    int pendingCount = 0;
                    boolean wasMoving = manager.moving;
                    if (amplitude >= manager.peak)
                    {
                        manager.moving = true;
                        ++manager.pendingCount;
                    }
                    else
                    {
                        pendingCount = manager.pendingCount;
                        manager.pendingCount = 0;
                        manager.moving = false;
                    }
                    // A rise turning into a fall marks the previous sample as a peak, kept in
                    // baseline; a fall turning into a rise stores the previous sample in threshold
                    // as the valley.
                    if (!manager.moving && wasMoving && (pendingCount > 0 || manager.peak >= 20.0f))
                    {
                        manager.baseline = manager.peak;
                        stepDetected = true;
                    }
                    else if (!wasMoving && manager.moving)
                    {
                        manager.threshold = manager.peak;
                    }
                    if (stepDetected)
                    {
                        manager.previousTime = manager.firstTime;
                        long currentTime = System.currentTimeMillis();
                        // A peak less than 500 ms after the last accepted one is ignored, and
                        // firstTime stays unchanged for the next check.
                        if (currentTime - manager.previousTime >= 500L)
                        {
                            // Swing from the last valley to this peak; for example, a peak of 12.5
                            // minus a valley of 9.0 gives 3.5.
                            float timeDiff = manager.baseline - manager.threshold;
                            if (timeDiff >= manager.sensitivity || timeDiff >= 1.3f)
                            {
                                // A peak becomes the new reference time when its swing reaches
                                // either the adaptive sensitivity or the fixed 1.3 floor.
                                manager.firstTime = currentTime;
                            }
                            if (timeDiff >= manager.sensitivity)
                            {
                                boolean shakeDetected = false;
                                // firstTime was just set to now, so this is the gap since the
                                // previous accepted peak, at least 500 ms here. A gap of 2000 ms
                                // or more resets the chain to zero; the next two spaced peaks
                                // bring it to 1 and then 2, so onShake first fires on the third
                                // peak.
                                if (manager.firstTime - manager.previousTime < 2000L)
                                {
                                    ++manager.stepCount;
                                    if (manager.stepCount >= 2)
                                    {
                                        shakeDetected = true;
                                    }
                                }
                                else
                                {
                                    manager.stepCount = 0;
                                }
                                if (shakeDetected && manager.enabled)
                                {
                                    synchronized (manager.lock)
                                    {
                                        if (!manager.listeners.isEmpty())
                                        {
                                            for (StepListener listener : manager.listeners)
                                            {
                                                listener.onShake();
                                            }
                                        }
                                    }
                                }
                            }
                            // Swings of at least 1.3 feed the window that sets sensitivity, even
                            // when they are below the current sensitivity.
                            if (timeDiff >= 1.3f)
                            {
                                float newSensitivity = manager.sensitivity;
                                if (manager.sampleCount >= 4)
                                {
                                    // Adapt the sensitivity to the average of the last four differences
                                    float sum = 0.0f;
                                    for (int i = 0; i < 4; ++i)
                                    {
                                        sum += manager.values[i];
                                    }
                                    float average = sum / 4.0f;
                                    // Example: stored swings 5, 6, 4, 5 average 5, which falls in
                                    // the band from 4 up to 7 and sets 2.3.
                                    if (average >= 8.0f)
                                    {
                                        newSensitivity = 4.3f;
                                    }
                                    else if (average >= 7.0f)
                                    {
                                        newSensitivity = 3.3f;
                                    }
                                    else if (average >= 4.0f)
                                    {
                                        newSensitivity = 2.3f;
                                    }
                                    else if (average >= 3.0f)
                                    {
                                        newSensitivity = 2.0f;
                                    }
                                    else
                                    {
                                        newSensitivity = 1.3f;
                                    }
                                    // Shifting left keeps the four newest swings; the new swing is
                                    // appended only after the average, so it affects the next
                                    // update.
                                    for (int i = 1; i < 4; ++i)
                                    {
                                        manager.values[i - 1] = manager.values[i];
                                    }
                                    manager.values[3] = timeDiff;
                                }
                                else
                                {
                                    // The first four swings only fill the window and leave
                                    // sensitivity unchanged; sampleCount then stays at 4.
                                    manager.values[manager.sampleCount] = timeDiff;
                                    ++manager.sampleCount;
                                }
                                manager.sensitivity = newSensitivity;
                            }
                        }
                    }
                }
                manager.peak = amplitude;
            }
            event = null;
        }
    }
}
