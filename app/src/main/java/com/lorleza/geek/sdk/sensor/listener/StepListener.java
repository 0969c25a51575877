/*
 * Called by StepEventTask with changed step counts and with detected shakes.
 */
package com.lorleza.geek.sdk.sensor.listener;

public interface StepListener
{
    void onStepCount(long stepCount);

    void onShake();
}
