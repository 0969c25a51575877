/*
 * Base for the distance between two values; subclasses must override calculate.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.clustering;

public abstract class DistanceMetric<V> {
    public double calculate(V v1, V v2) throws ClusteringException {
        // The default throws, so calling it on a subclass without an override fails.
        throw new ClusteringException("not implemented");
    }
}
