package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

import java.util.List;

/**
 * A loaded model: scores one feature row, one value per class (one value for binary and regression
 * models).
 */
public interface Predictor {
    List<Double> predict(FeatureVector features);
}
