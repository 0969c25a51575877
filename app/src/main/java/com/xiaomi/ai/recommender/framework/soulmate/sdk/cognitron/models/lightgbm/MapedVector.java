package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

import java.util.Map;

/**
 * Feature row given as a map from feature index to value; a feature that is not in the map (or maps
 * to null) reads as the default value.
 */
public class MapedVector implements FeatureVector {
    private final Map<Integer, Double> values;

    public MapedVector(Map<Integer, Double> values) {
        this.values = values;
    }

    @Override
    public double get(int index, double defaultValue) {
        Double value = values.get(index);
        return value == null ? defaultValue : value;
    }
}
