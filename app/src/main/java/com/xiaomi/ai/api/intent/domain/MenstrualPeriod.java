/*
 * Holds four optional slots (period type, duration, datetime and a Double circle) and maps them to
 * and from a JSON object whose keys match the field names. read starts from an empty instance and
 * sets only the keys present in the input. write emits only the slots that are present, so absent
 * keys stay absent across a round trip. No entity type is stored: resolveEntityType builds a fresh
 * general object on each call.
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

public class MenstrualPeriod<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each field starts as Optional.empty() rather than null, which lets write call isPresent on
     * it directly.
     */
    private Optional<Slot<String>> period_type = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Double>> circle = Optional.empty();

    /**
     * Each key is checked with has() before it is read, so a missing key leaves its field empty.
     * Example: input holding only "circle" sets circle and leaves period_type, duration and
     * datetime empty. missingEntityTypePrefix plays no part here.
     */
    public static MenstrualPeriod read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MenstrualPeriod entity = new MenstrualPeriod();

        if (rootNode.has("period_type")) {
            entity.setPeriodType(IntentUtils.readSlot(rootNode.get("period_type"), String.class));
        }

        if (rootNode.has("duration")) {
            entity.setDuration(IntentUtils.readSlot(rootNode.get("duration") , Miai.Duration.class));
        }

        if (rootNode.has("datetime")) {
            entity.setDatetime(IntentUtils.readSlot(rootNode.get("datetime") , Miai.Datetime.class));
        }

        if (rootNode.has("circle")) {
            entity.setCircle(IntentUtils.readSlot(rootNode.get("circle"), Double.class));
        }
        return entity;

    }

    /**
     * Mirrors read key for key. For the example with only circle set, the output object carries
     * just the "circle" key.
     */
    public static JsonNode write(MenstrualPeriod entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        if (entity.period_type.isPresent()) {
            objectNode.set("period_type", IntentUtils.writeSlot((Slot) entity.period_type.get()));
        }
        if(entity.duration.isPresent()) {
            objectNode.set("duration", IntentUtils.writeSlot((Slot) entity.duration.get()));
        }
        if(entity.datetime.isPresent()) {
            objectNode.set("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
        }
        if(entity.circle.isPresent()) {
            objectNode.set("circle", IntentUtils.writeSlot((Slot) entity.circle.get()));
        }
        return objectNode;
    }

    /**
     * A new general object is built per call instead of being kept, so two calls return distinct
     * instances.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // create a general entity.
        return (T) new general();
    }

    public Optional<Slot<Double>> getCircle() {
        return circle;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    public Optional<Slot<String>> getPeriodType() {
        return period_type;
    }

    /**
     * Wraps the argument with Optional.ofNullable rather than Optional.of, so a null argument is
     * accepted. write then tests the stored value with isPresent.
     */
    public MenstrualPeriod setCircle(Slot<Double> circle) {
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public MenstrualPeriod setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public MenstrualPeriod setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    public MenstrualPeriod setPeriodType(Slot<String> periodType) {
        this.period_type = Optional.ofNullable(periodType);
        return this;
    }
}
