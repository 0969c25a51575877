/*
 * Turns named features into a sparse map from LightGBM feature id to value, using a name-to-id
 * table such as the one LgbmPredictor passes in. Names missing from the table are dropped
 * silently. Categorical values are encoded as label + "_" + value, with weight 1 or a given
 * probability.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LgbmFeatureCollector {
    private final boolean debugMode;
    private Map<String, Integer> featureIdMap;
    private Map<Integer, Double> featureMap;
    private static String limiter = "_";

    /**
     * Stores the given map itself, so features set here are written into the caller's map.
     */
    public LgbmFeatureCollector(Map<Integer, Double> featureMap, Map<String, Integer> featureIdMap) {
        debugMode = false;
        this.featureIdMap = featureIdMap;
        this.featureMap = featureMap;
    }

    public LgbmFeatureCollector(Map<String, Integer> featureIdMap) {
        this(new HashMap<>(), featureIdMap);
    }

    public void setCategorical(String label, String categoryValue) {
        // For example, label "city" and value "bj" give the key "city_bj"; if the table maps that
        // key to 42, feature 42 is set to 1.0.
        String featureKey = label + limiter + categoryValue;
        setNumerical(featureKey, 1);
    }

    public Map<Long, String> getDebug() {
        return !debugMode ? null : null;
    }

    public Map<Integer, Double> getFeatures() {
        return featureMap;
    }

    public void setNumerical(String numericalLabel, double value) {
        // Only names present in the id table are recorded, and a repeated name overwrites its
        // earlier value.
        if (featureIdMap.containsKey(numericalLabel)) {
            featureMap.put(featureIdMap.get(numericalLabel), value);
        }
    }

    public void setWeightedCategorical(String label, List<String> categorical, List<Float> prob) {

        // prob must be at least as long as categorical, since entry i gives the weight of category
        // i.
        for (int i = 0; i < categorical.size(); ++i) {
            String key = label + limiter + categorical.get(i);
            this.setNumerical(key, prob.get(i));
        }
    }

    public void setCategorical(String label, List<String> categorical) {
        for (int i = 0; i < categorical.size(); ++i) {
            String key = label + limiter + categorical.get(i);
            this.setNumerical(key, 1);
        }
    }

    public void putFeatures(LgbmFeatureCollector ottoFeatureCollector) {
        // Merges another collector's features into this one; on a shared id, the other collector's
        // value wins.
        this.featureMap.putAll(ottoFeatureCollector.getFeatures());
    }
}
