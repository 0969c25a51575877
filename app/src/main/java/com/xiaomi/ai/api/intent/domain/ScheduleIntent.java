/*
 * ScheduleIntent carries one optional datetime slot of type Miai.Datetime and a general entity
 * type. read fills the slot only when the input has a datetime key, and write emits that key only
 * when the slot is present. So an input of {} reads to an empty slot and writes back as {}.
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
 * 日程
 */
public class ScheduleIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    public static ScheduleIntent read(JsonNode input, Optional<String> slotTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ScheduleIntent ret = new ScheduleIntent();
        if (input.has("datetime")) {
            ret.setDatetime(IntentUtils.readSlot(input.get("datetime"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * The cast is needed because entity is raw, so datetime.get() returns Object.
     */
    public static JsonNode write(final ScheduleIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        if (entity.datetime.isPresent()) {
            ret.set("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.datetime.get()));
        }

        return ret;
    }

    /**
     * No entity type is read from JSON, and a new general is built on each call.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }


    public ScheduleIntent setDatetime(final Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.of(datetime);
        return this;
    }
}
