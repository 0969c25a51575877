/*
 * Creates collectors; extractMsgScoreFeatures calls it once per batch and once per item.
 */
package com.xiaomi.ai.soulmate.collector;

public interface CollectorFactory<F> {
    Collector<F> create();
}
