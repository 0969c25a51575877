/*
 * Callback that takes a prediction array and a size and returns a boolean.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

public interface EarlyStopFunction {
    boolean callback(double[] predictions, int size);
}
