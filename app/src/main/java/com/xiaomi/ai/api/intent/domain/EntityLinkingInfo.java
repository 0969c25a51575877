/*
 * Holds one linked entity as plain data: three required strings (title, mention, kg_id) plus
 * optional tags, position, rank score and description. The required strings come from the
 * three-argument constructor or their setters, and every setter returns this so calls can be
 * chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

/**
 * for get entitylinking information
 */
public class EntityLinkingInfo {
    /**
     * title, mention and kg_id have no default; the no-arg constructor leaves them null until a
     * setter assigns them, and nothing here rejects null.
     */
    @Required
    private String title;

    @Required
    private String mention;

    @Required
    private String kg_id;

    /**
     * Optional fields start empty, not null, and each setter marks its field present. No method
     * clears one back to empty.
     */
    private Optional<List<String>> kg_tags = Optional.empty();

    private Optional<List<List<String>>> mi_tags = Optional.empty();

    /**
     * len and offset are set from primitive ints, so once present they hold a value. Neither is
     * range-checked here.
     */
    private Optional<Integer> len = Optional.empty();

    private Optional<Integer> offset = Optional.empty();

    /**
     * rank_score is boxed from the primitive double taken by setRankScore, so once present it
     * holds a number; no range is checked.
     */
    private Optional<Double> rank_score = Optional.empty();

    private Optional<String> desc = Optional.empty();

    public EntityLinkingInfo() {}

    /**
     * Arguments go in order to title, mention and kg_id; the optional fields keep their empty
     * defaults.
     */
    public EntityLinkingInfo(final String title, final String mention, final String kgId) {
        this.title = title;
        this.mention = mention;
        this.kg_id = kgId;
    }

    public Optional<String> getDesc() {
        return this.desc;
    }

    @Required
    public String getKgId() {
        return this.kg_id;
    }

    public Optional<List<String>> getKgTags() {
        return this.kg_tags;
    }

    public Optional<Integer> getLen() {
        return this.len;
    }

    @Required
    public String getMention() {
        return this.mention;
    }

    /**
     * Returns the held Optional itself, so a caller sees the same list object that setMiTags
     * stored.
     */
    public Optional<List<List<String>>> getMiTags() {
        return this.mi_tags;
    }

    public Optional<Integer> getOffset() {
        return this.offset;
    }

    public Optional<Double> getRankScore() {
        return this.rank_score;
    }

    @Required
    public String getTitle() {
        return this.title;
    }

    /**
     * desc is handed to Optional.of as given; what a null argument does rests on that Optional
     * class.
     */
    public EntityLinkingInfo setDesc(final String desc) {
        this.desc = Optional.of(desc);
        return this;
    }

    @Required
    public EntityLinkingInfo setKgId(final String kg_id) {
        this.kg_id = kg_id;
        return this;
    }

    public EntityLinkingInfo setKgTags(final List<String> kg_tags) {
        this.kg_tags = Optional.of(kg_tags);
        return this;
    }

    /**
     * Takes a primitive int that is boxed into the Optional.
     */
    public EntityLinkingInfo setLen(final int len) {
        this.len = Optional.of(len);
        return this;
    }

    @Required
    public EntityLinkingInfo setMention(final String mention) {
        this.mention = mention;
        return this;
    }

    public EntityLinkingInfo setMiTags(final List<List<String>> mi_tags) {
        this.mi_tags = Optional.of(mi_tags);
        return this;
    }

    /**
     * Like setLen, the int is boxed, so a present offset always holds a number.
     */
    public EntityLinkingInfo setOffset(final int offset) {
        this.offset = Optional.of(offset);
        return this;
    }

    public EntityLinkingInfo setRankScore(final double rank_score) {
        this.rank_score = Optional.of(rank_score);
        return this;
    }

    @Required
    public EntityLinkingInfo setTitle(final String title) {
        this.title = title;
        return this;
    }
}
