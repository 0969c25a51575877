package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

import java.util.Arrays;

/**
 * Feature row given as parallel arrays: values[i] is the value of feature indices[i]. The indices
 * must be in ascending order; a feature that is not listed reads as the default value.
 */
public class SparseVector implements FeatureVector {
    private final double[] values;
    private final int[] indices;

    public SparseVector(double[] values, int[] indices) {
        this.values = values;
        this.indices = indices;
    }

    @Override
    public double get(int index, double defaultValue) {
        int i = Arrays.binarySearch(indices, index);
        return i >= 0 ? values[i] : defaultValue;
    }
}
