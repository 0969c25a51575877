/*
 * Abstract two-argument test of a value against a threshold.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

public abstract class Decision<T> {
    abstract boolean decision(T value, T threshold);
}
