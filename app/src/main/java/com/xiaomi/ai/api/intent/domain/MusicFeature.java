/*
 * Holds seven optional feature values for the music domain, four Double and three Boolean, as a
 * DomainFeatureType. Every field starts empty and becomes present only through its setter. The
 * setters take primitives, box them with Optional.of and return this so calls chain. No method
 * here reads or writes JSON.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;

import com.xiaomi.common.Optional;

public class MusicFeature implements DomainFeatureType {

    /**
     * Empty until setIntentScore is called; an empty value and a score of 0.0 are distinct states.
     */
    private Optional<Double> intent_score = Optional.empty();

    private Optional<Double> whole_sim = Optional.empty();

    private Optional<Double> rank = Optional.empty();

    private Optional<Boolean> is_meaningful_entity = Optional.empty();

    private Optional<Boolean> is_blacklist_entity = Optional.empty();

    private Optional<Double> unuseful_info_rate = Optional.empty();

    private Optional<Boolean> field_matched = Optional.empty();

    /**
     * Getters hand back the stored Optional, so callers must check presence rather than compare
     * with a default number.
     */
    public Optional<Double> getIntentScore() {
        return this.intent_score;
    }

    public Optional<Double> getRank() {
        return this.rank;
    }

    public Optional<Double> getUnusefulInfoRate() {
        return this.unuseful_info_rate;
    }

    public Optional<Double> getWholeSim() {
        return this.whole_sim;
    }

    /**
     * The is-prefixed accessors return Optional<Boolean>, not boolean, so check for presence
     * before use.
     */
    public Optional<Boolean> isBlacklistEntity() {
        return this.is_blacklist_entity;
    }

    public Optional<Boolean> isFieldMatched() {
        return this.field_matched;
    }

    public Optional<Boolean> isMeaningfulEntity() {
        return this.is_meaningful_entity;
    }

    /**
     * Pairs with isFieldMatched; because the parameter is a primitive boolean, a null can never be
     * stored here.
     */
    public MusicFeature setFieldMatched(boolean field_matched) {
        this.field_matched = Optional.of(field_matched);

        return this;
    }

    public MusicFeature setIntentScore(double intent_score) {
        this.intent_score = Optional.of(intent_score);

        return this;
    }

    public MusicFeature setIsBlacklistEntity(boolean is_blacklist_entity) {
        this.is_blacklist_entity = Optional.of(is_blacklist_entity);

        return this;
    }

    public MusicFeature setIsMeaningfulEntity(boolean is_meaningful_entity) {
        this.is_meaningful_entity = Optional.of(is_meaningful_entity);

        return this;
    }

    public MusicFeature setRank(double rank) {
        this.rank = Optional.of(rank);

        return this;
    }

    public MusicFeature setUnusefulInfoRate(double unuseful_info_rate) {
        this.unuseful_info_rate = Optional.of(unuseful_info_rate);

        return this;
    }

    public MusicFeature setWholeSim(double whole_sim) {
        this.whole_sim = Optional.of(whole_sim);

        return this;
    }
}
