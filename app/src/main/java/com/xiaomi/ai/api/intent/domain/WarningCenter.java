/*
 * Represents a warning-center intention whose only content is its entity type T, such as the
 * nested setting type. read stores the type resolved from the node and pattern and copies no
 * slots, so write emits just the entity type's node. setting carries an optional opt slot with its
 * own read/write pair, and WarningOpt maps opt names to constants, with Earthquake as the
 * fallback.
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

public class WarningCenter<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The only state. It is null after the no-arg constructor until setEntityType assigns it.
     */
    @Required
    private T entity_type;

    public WarningCenter() {

    }

    public WarningCenter(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * No slot keys are read, so any other fields in t0 are dropped unless readEntityType itself
     * keeps them.
     */
    public static WarningCenter read(JsonNode t0, Optional<String> pattern) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WarningCenter<? extends EntityType> entity = new WarningCenter<EntityType>(IntentUtils.readEntityType(t0, "WarningCenter", pattern));

        return entity;
    }

    public static JsonNode write(WarningCenter entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Adds nothing to the entity type node, so the output is exactly what writeEntityType
        // produced.
        ObjectNode t0 = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);


        return t0;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public WarningCenter setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class setting implements EntityType {

        private Optional<Slot<WarningOpt>> opt = Optional.empty();

        /**
         * opt stays empty when the key is missing, and write then returns an empty object.
         */
        public static setting read(JsonNode t0) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            setting entity = new setting();

            if(t0.has("opt"))
                entity.setOpt(IntentUtils.<WarningOpt>readSlot(t0.get("opt"), WarningOpt.class));

            return entity;
        }

        public static ObjectNode write(setting entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            if(entity.opt.isPresent()) {
                t0.set("opt", IntentUtils.writeSlot(entity.opt.get()));
            }

            return t0;
        }

        public Optional<Slot<WarningOpt>> getOpt() {
            return opt;
        }

        public setting setOpt(Slot<WarningOpt> opt) {
            this.opt = Optional.of(opt);
            return this;
        }

    }


    /**
     * Maps opt names to constants by the lowercase name strings, not the constant identifiers.
     */
    public enum WarningOpt {

        @JsonEnumDefaultValue
        Earthquake(1,"earthquake"),
        SmartFurniturre(2,"smartFurniturre");

        private int id;
        private String name;

        private WarningOpt(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive match on the name string: "smartFurniturre" returns SmartFurniturre, but
         * "SmartFurniturre" or null match nothing and fall back to the first constant, Earthquake.
         */
        public static WarningOpt find(String value) {
            for (WarningOpt m : WarningOpt.values()) {
                if (m.name.equals(value)) {
                    return m;
                }
            }
            return WarningOpt.values().length > 0 ? WarningOpt.values()[0] : null;
        }

        public static WarningOpt read(String value) {
            return find(value);
        }

        /**
         * Emits the lowercase name, so write followed by read returns the same constant. value
         * must be non-null.
         */
        public static String write(WarningOpt value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
