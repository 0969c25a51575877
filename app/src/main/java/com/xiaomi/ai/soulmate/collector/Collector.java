/*
 * Receives named numerical, categorical and weighted features, absorbs other collectors, and
 * returns the gathered features as F.
 */
package com.xiaomi.ai.soulmate.collector;

import java.util.List;

/**
 * 数据的收集容器，负责接收features
 */
public interface Collector<F> {
    void setNumerical(String feature, double value);

    /**
     * By default the categorical value is ignored.
     */
    default void setCategorical(String feature, String value) {
        return ;
    }

    void setWeightedCategorical(String feature, List<String> values, List<Float> weights);

    void putFeatures(Collector<F> collector);

    F getFeatures();
}
