/*
 * Maps feature names to integer ids through featureIdMap and writes their values into featureMap,
 * the same map getFeatures returns. Categorical values become names of the form feature_value with
 * value 1.0. Any name that has no id is dropped without notice.
 */
package com.xiaomi.ai.soulmate.collector;

import java.util.List;
import java.util.Map;

public class LgbmFeatureCollector implements Collector<Map<Integer, Double>> {

    private final boolean debugMode;
    private Map<Integer, Double> featureMap;
    private Map<String, Integer> featureIdMap;
    private static String limiter = "_";

    public LgbmFeatureCollector(Map<Integer, Double> featureMap,
                                Map<String, Integer> featureIdMap) {
        this.featureMap = featureMap;
        this.featureIdMap = featureIdMap;
        this.debugMode = false;
    }

    @Override
    public Map<Integer, Double> getFeatures() {
        return featureMap;
    }

    /**
     * putAll overwrites ids already present here with the other collector's values.
     */
    @Override
    public void putFeatures(Collector<Map<Integer, Double>> collector) {
        featureMap.putAll(collector.getFeatures());
    }

    @Override
    public void setNumerical(String feature, double value) {
        if (this.featureIdMap.containsKey(feature)) {
            Integer featureId = this.featureIdMap.get(feature);
            this.featureMap.put(featureId, value);
        }
    }

    /**
     * For example, feature CATE with value news sets CATE_news to 1.0, provided that name has an
     * id.
     */
    @Override
    public void setCategorical(String feature, String value) {
        String key = feature + limiter + value;
        this.setNumerical(key, 1.0);
    }

    /**
     * Values and weights are paired by index, so weights must be at least as long as values.
     */
    @Override
    public void setWeightedCategorical(String feature, List<String> values, List<Float> weights) {
        for (int i = 0; i < values.size(); ++i) {
            String key = feature + limiter + values.get(i);
            double val = weights.get(i).doubleValue();
            this.setNumerical(key, val);
        }
    }


}
