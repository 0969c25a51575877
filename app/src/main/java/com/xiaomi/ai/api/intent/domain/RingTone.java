/*
 * RingTone carries a ring-tone request: a required entity type and an optional target slot whose
 * value is a RingType. read gets the entity type from IntentUtils.readEntityType under "RingTone",
 * then reads target through readSlot with RingType.class if that key exists. write builds on the
 * node from writeEntityType and adds target only when it is present. RingType converts to and from
 * its name string through read, write and find.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * 铃声
 */
public class RingTone<T extends EntityType>
        extends IntentionEntity<T, general> {

    public enum RingType {
        @JsonEnumDefaultValue
        Phone(1, "Phone"),
        Alarm(2, "Alarm"),
        Schedule(3, "Schedule"),
        Notice(4, "Notice");

        private int id;
        private String name;

        RingType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static RingType find(String name) {
            // Matches the stored name field with exact, case-sensitive equals. find("Alarm")
            // returns Alarm, while find("alarm"), find("Bell") or find(null) end up at Phone.
            for (RingType type : RingType.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            if (RingType.values().length > 0) {
                return RingType.values()[0];
            }
            return null;
        }

        public static RingType read(String name) {
            return find(name);
        }

        /**
         * Emits the name string, so read(write(x)) gives back x for every constant.
         */
        public static String write(final RingType entity) {
            return entity.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Empty until read finds a target key or setTarget is called, and write skips it while empty.
     */
    private Optional<Slot<RingType>> target = Optional.empty();

    /**
     * The no-arg constructor leaves this null until setEntityType is called. write passes it to
     * writeEntityType as is.
     */
    @Required
    private T entity_type;

    public RingTone() {
    }


    public static RingTone read(JsonNode input, Optional<String> slotTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        RingTone ret = new RingTone(IntentUtils.readEntityType(input, "RingTone", slotTypes));
        if (input.has("target")) {
            ret.setTarget(IntentUtils.readSlot(input.get("target"), RingType.class));
        }
        return ret;
    }

    public static JsonNode write(final RingTone entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.target.isPresent()) {
            ret.set("target", IntentUtils.writeSlot((Slot<RingType>) entity.target.get()));
        }

        return ret;
    }

    public RingTone(final T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required

    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<RingType>> getTarget() {
        return target;
    }


    @Required
    public RingTone setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public RingTone setTarget(final Slot<RingType> target) {
        this.target = Optional.of(target);
        return this;
    }
}
