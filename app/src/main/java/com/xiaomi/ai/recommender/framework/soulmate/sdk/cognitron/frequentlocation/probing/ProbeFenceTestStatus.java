/*
 * Status of one home or company test on a probe fence.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

enum ProbeFenceTestStatus {
    PROBE_FENCE_IN_TESTING,

    PROBE_FENCE_TESTED_FAILED,

    PROBE_FENCE_TESTED_PASSED
}
