/*
 * Split test that is true when value and threshold are equal integers.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

public class CategoricalDecision<T extends Comparable<T>> extends Decision<T> {
    @Override
    boolean decision(T value, T threshold) {
        // Both arguments must be Integer; for example, value 3 with threshold 3 gives true.
        return ((Integer) value).intValue() == ((Integer) threshold).intValue();
    }
}
