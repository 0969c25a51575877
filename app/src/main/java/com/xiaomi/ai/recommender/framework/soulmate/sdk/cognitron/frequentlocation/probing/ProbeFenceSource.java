/*
 * Where a probe fence candidate came from.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

enum ProbeFenceSource {
    DBSCAN,

    OLD_ONLINE_FENCE_NEVER_TESTED,

    SERVER_BIGDATA,

    SERVER_PROFILE;
}
