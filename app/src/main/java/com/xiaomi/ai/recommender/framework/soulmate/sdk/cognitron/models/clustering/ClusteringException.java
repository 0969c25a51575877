/*
 * Checked exception carrying a message; DistanceMetric throws it.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.clustering;

public class ClusteringException extends Exception {
    public ClusteringException(String message) {
        super(message);
    }
}
