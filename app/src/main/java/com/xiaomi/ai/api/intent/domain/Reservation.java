/*
 * Reservation maps a reservation request between a Jackson JSON object and five optional slots:
 * datetime, num_person, city, keyword and index. read builds an instance by sending each key found
 * in the input through IntentUtils.readSlot into the matching setter. write walks the same five
 * fields in the same order and emits only the present ones through IntentUtils.writeSlot. Both
 * methods use the field names as JSON keys, so a key renamed in one must be renamed in the other
 * for a round trip to hold. No entity type is read from JSON, and resolveEntityType supplies a
 * general instance.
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

/**
 * 预定
 */
public class Reservation<T extends EntityType>
        extends IntentionEntity<T, general> {
    /**
     * Each slot starts as Optional.empty(), not null. write relies on this when it calls
     * isPresent. A slot counts as present only after read or its setter has stored one.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Integer>> num_person = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<Integer>> index = Optional.empty();

    /**
     * Each key is tested with has before get, so an absent key leaves its slot empty. For input
     * {"num_person": ..., "city": ...} only setNumPerson and setCity run, and the other three
     * slots stay Optional.empty(). slotTypes is not consulted here. Reflection exceptions from
     * readSlot reach the caller.
     */
    public static Reservation read(JsonNode input, Optional<String> slotTypes)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Reservation ret = new Reservation();
        if (input.has("datetime")) {
            ret.setDatetime(IntentUtils.readSlot(input.get("datetime"), Miai.Datetime.class));
        }
        if (input.has("num_person")) {
            ret.setNumPerson(IntentUtils.readSlot(input.get("num_person"), Integer.class));
        }
        if (input.has("city")) {
            ret.setCity(IntentUtils.readSlot(input.get("city"), Miai.City.class));
        }
        if (input.has("keyword")) {
            ret.setKeyword(IntentUtils.readSlot(input.get("keyword"), String.class));
        }
        if (input.has("index")) {
            ret.setIndex(IntentUtils.readSlot(input.get("index"), Integer.class));
        }
        return ret;
    }

    /**
     * entity is a raw Reservation, so each Optional.get() returns Object and must be cast back to
     * its Slot type before writeSlot. Empty slots add no key, so an instance with nothing set
     * writes {}.
     */
    public static JsonNode write(final Reservation entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        if (entity.datetime.isPresent()) {
            ret.set("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.datetime.get()));
        }
        if (entity.num_person.isPresent()) {
            ret.set("num_person", IntentUtils.writeSlot((Slot<Integer>) entity.num_person.get()));
        }
        if (entity.city.isPresent()) {
            ret.set("city", IntentUtils.writeSlot((Slot<Miai.City>) entity.city.get()));
        }
        if (entity.keyword.isPresent()) {
            ret.set("keyword", IntentUtils.writeSlot((Slot<String>) entity.keyword.get()));
        }
        if (entity.index.isPresent()) {
            ret.set("index", IntentUtils.writeSlot((Slot<Integer>) entity.index.get()));
        }

        return ret;
    }

    /**
     * Builds a new general on every call and casts it to T without a check; the class keeps no
     * entity_type field.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Getters return the stored Optional itself, so callers test isPresent before get.
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Integer>> getIndex() {
        return index;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public Optional<Slot<Integer>> getNumPerson() {
        return num_person;
    }


    /**
     * Each setter wraps its argument with Optional.of, which marks the slot present. Calling it
     * again replaces the earlier slot.
     */
    public Reservation setCity(final Slot<Miai.City> city) {
        this.city = Optional.of(city);
        return this;
    }

    public Reservation setDatetime(final Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.of(datetime);
        return this;
    }

    public Reservation setIndex(final Slot<Integer> index) {
        this.index = Optional.of(index);
        return this;
    }

    public Reservation setKeyword(final Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public Reservation setNumPerson(final Slot<Integer> num_person) {
        this.num_person = Optional.of(num_person);
        return this;
    }
}
