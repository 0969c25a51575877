package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;

import lc.Optional2;

/**
 * Feature values, each empty until its setter runs. Setters take primitives, so a present value is
 * never null. This class has no read or write.
 */
public class MusicFeature implements DomainFeatureType {

    private Optional2<Double> intent_score = Optional2.empty();

    private Optional2<Double> whole_sim = Optional2.empty();

    private Optional2<Double> rank = Optional2.empty();

    private Optional2<Boolean> is_meaningful_entity = Optional2.empty();

    private Optional2<Boolean> is_blacklist_entity = Optional2.empty();

    private Optional2<Double> unuseful_info_rate = Optional2.empty();

    private Optional2<Boolean> field_matched = Optional2.empty();

    public Optional2<Double> getIntentScore() {
        return this.intent_score;
    }

    public Optional2<Double> getRank() {
        return this.rank;
    }

    public Optional2<Double> getUnusefulInfoRate() {
        return this.unuseful_info_rate;
    }

    public Optional2<Double> getWholeSim() {
        return this.whole_sim;
    }

    /**
     * The is-prefixed accessors return Optional2<Boolean>, not boolean, so check for presence
     * before use.
     */
    public Optional2<Boolean> isBlacklistEntity() {
        return this.is_blacklist_entity;
    }

    public Optional2<Boolean> isFieldMatched() {
        return this.field_matched;
    }

    public Optional2<Boolean> isMeaningfulEntity() {
        return this.is_meaningful_entity;
    }

    /**
     * Setters return this for chaining, and none of them resets a value to empty.
     */
    public MusicFeature setFieldMatched(boolean field_matched) {
        this.field_matched = Optional2.of(field_matched);

        return this;
    }

    public MusicFeature setIntentScore(double intent_score) {
        this.intent_score = Optional2.of(intent_score);

        return this;
    }

    public MusicFeature setIsBlacklistEntity(boolean is_blacklist_entity) {
        this.is_blacklist_entity = Optional2.of(is_blacklist_entity);

        return this;
    }

    public MusicFeature setIsMeaningfulEntity(boolean is_meaningful_entity) {
        this.is_meaningful_entity = Optional2.of(is_meaningful_entity);

        return this;
    }

    public MusicFeature setRank(double rank) {
        this.rank = Optional2.of(rank);

        return this;
    }

    public MusicFeature setUnusefulInfoRate(double unuseful_info_rate) {
        this.unuseful_info_rate = Optional2.of(unuseful_info_rate);

        return this;
    }

    public MusicFeature setWholeSim(double whole_sim) {
        this.whole_sim = Optional2.of(whole_sim);

        return this;
    }
}
