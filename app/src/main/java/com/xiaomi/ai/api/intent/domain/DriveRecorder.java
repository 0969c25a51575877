/*
 * Converts a drive-recorder intent whose only data is its required entity type. read builds the
 * object from the entity type read under the domain name "DriveRecorder", and write returns that
 * type's serialized node with nothing added. The nested directive entity type carries a single
 * required name slot.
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

public class DriveRecorder<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * No slot keys are read here, so the only data stored is the entity type.
     */
    public static DriveRecorder read(final JsonNode json, final Optional<String> domainParam) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       final DriveRecorder intention = new DriveRecorder(
            IntentUtils.readEntityType(json, "DriveRecorder", domainParam)
        );

        return intention;
    }
    public static JsonNode write(final DriveRecorder intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      
        // The cast requires writeEntityType to return an ObjectNode, or a ClassCastException is
        // thrown.
        final ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        return json;
    }
    
    public DriveRecorder() {}

    public DriveRecorder(final T entityType) {
        this.entity_type = entityType;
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
    public DriveRecorder setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    
    /**
     * Unlike optional slots, name is a bare Slot with no empty default, so it stays null until the
     * constructor or setName sets it.
     */
    public static class directive implements EntityType {
        
        @Required
        private Slot<Vehicle.DRDirective> name;

        public directive(Slot<Vehicle.DRDirective> name) {
            this.name = name;
        }

        /**
         * name is read without a has check, so a missing key makes json.get return null, and that
         * null is passed to readSlot.
         */
        public static directive read(final JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
           final directive intention = new directive();
           intention.setName(
                IntentUtils.readSlot(json.get("name"),
                Vehicle.DRDirective.class)
            );
           return intention;
        }
        /**
         * The name key is set on every call because the field is not wrapped in Optional.
         */
        public static ObjectNode write(final directive intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           json.set("name",
                    IntentUtils.writeSlot(intention.name)
            );
           return json;
        }
        public directive() {}
        
        @Required
        public Slot<Vehicle.DRDirective> getName() {
            return name;
        }
        @Required
        public directive setName(Slot<Vehicle.DRDirective> name) {
            this.name = name;
            return this;
        }
    }
}
