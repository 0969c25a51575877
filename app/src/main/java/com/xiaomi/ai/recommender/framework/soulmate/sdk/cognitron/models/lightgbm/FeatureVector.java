/*
 * Reads doubles by index, with a fallback value supplied by the caller.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

public interface FeatureVector {
    double get(int index, double defaultValue);
}
