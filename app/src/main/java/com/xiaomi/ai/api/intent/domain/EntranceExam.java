/*
 * Holds four optional slots (type, province, score year and score) and converts them to and from
 * Jackson JSON trees through the static read and write, using IntentUtils.readSlot and writeSlot
 * for each key. Unlike entities that store an entity type, it keeps none. resolveEntityType builds
 * a general instance, read never calls readEntityType, and write starts from a blank object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class EntranceExam<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> type = Optional.empty();

    private Optional<Slot<Miai.Province>> province = Optional.empty();

    private Optional<Slot<Miai.Date>> score_year = Optional.empty();

    private Optional<Slot<String>> score = Optional.empty();

    /**
     * Creates a new general object on each call and casts it to T, since the class has no
     * entity_type field to return.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<Miai.Province>> getProvince() {
        return this.province;
    }

    public Optional<Slot<String>> getScore() {
        return this.score;
    }

    public Optional<Slot<Miai.Date>> getScoreYear() {
        return this.score_year;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    /**
     * Setters wrap the value in Optional.of and return this for chaining; none resets a field to
     * empty.
     */
    public EntranceExam setProvince(final Slot<Miai.Province> province) {
        this.province = Optional.of(province);
        return this;
    }

    public EntranceExam setScore(final Slot<String> score) {
        this.score = Optional.of(score);
        return this;
    }

    public EntranceExam setScoreYear(final Slot<Miai.Date> score_year) {
        this.score_year = Optional.of(score_year);
        return this;
    }

    public EntranceExam setType(final Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

    /**
     * Every field is optional, so reading {} yields an instance with all four slots empty. Each
     * present key is parsed with the slot class matching its field, for example
     * Miai.Province.class for province and Miai.Date.class for score_year.
     */
    public static EntranceExam read(final JsonNode node, final Optional<String> domainName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final EntranceExam entranceExam = new EntranceExam();
        if (node.has("type")) {entranceExam.setType(IntentUtils.readSlot(node.get("type"), String.class));}
        if (node.has("province")) {entranceExam.setProvince(IntentUtils.readSlot(node.get("province"), Miai.Province.class));}
        if (node.has("score_year")) {entranceExam.setScoreYear(IntentUtils.readSlot(node.get("score_year"), Miai.Date.class));}
        if (node.has("score")) {entranceExam.setScore(IntentUtils.readSlot(node.get("score"), String.class));}
        return entranceExam;
    }

    /**
     * Emits only the present slots, so writing the result of reading {} gives {} again.
     */
    public static JsonNode write(final EntranceExam entranceExam) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (entranceExam.type.isPresent()) {objectNode.set("type", IntentUtils.writeSlot((Slot)entranceExam.type.get()));}
        if (entranceExam.province.isPresent()) {objectNode.set("province", IntentUtils.writeSlot((Slot)entranceExam.province.get()));}
        if (entranceExam.score_year.isPresent()) {objectNode.set("score_year", IntentUtils.writeSlot((Slot)entranceExam.score_year.get()));}
        if (entranceExam.score.isPresent()) {objectNode.set("score", IntentUtils.writeSlot((Slot)entranceExam.score.get()));}
        return objectNode;
    }
}
