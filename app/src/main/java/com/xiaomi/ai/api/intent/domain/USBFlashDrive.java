/*
 * Models a USB-flash-drive intent that carries nothing but its entity type. read resolves that
 * type through IntentUtils.readEntityType under the name "USBFlashDrive". write returns the node
 * writeEntityType builds for it, so the JSON holds the entity type's fields and no slots.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class USBFlashDrive<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public USBFlashDrive() {
    }

    public static USBFlashDrive read(JsonNode node, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new USBFlashDrive(IntentUtils.readEntityType(node, "USBFlashDrive", intent));
    }

    public static JsonNode write(USBFlashDrive drive) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast to ObjectNode throws ClassCastException if writeEntityType returns another
        // JsonNode type, which its declared return type would allow.
        return (ObjectNode) IntentUtils.writeEntityType(drive.entity_type);
    }

    public USBFlashDrive(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public USBFlashDrive setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Marker entity type: read ignores the node and write gives an empty object.
     */
    public static class installation implements EntityType {
        public static installation read(JsonNode node) {
            return new installation();
        }

        public static ObjectNode write(installation installation) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
