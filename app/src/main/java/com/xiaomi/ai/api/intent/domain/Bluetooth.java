/*
 * Models the Bluetooth intent entity and its JSON conversion. read resolves the entity type under
 * the name "Bluetooth", builds the instance with it, and then adds the optional delay duration
 * slot. write starts from the entity-type node and adds delay when present. The nested setting,
 * finding and status types carry no fields. notification carries one optional Boolean slot. Each
 * nested type has its own static read and write.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Bluetooth<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * No fields: read ignores its input and write returns an empty object node. finding and status
     * below share this shape.
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode data) {
            setting entity = new setting();
            return entity;
        }
        public static ObjectNode write(setting value) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }
    }

    public static class finding implements EntityType {

        public static finding read(JsonNode data) {
            finding entity = new finding();
            return entity;
        }
        public static ObjectNode write(finding value) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }
    }

    public static class status implements EntityType {

        public static status read(JsonNode data) {
            status entity = new status();
            return entity;
        }
        public static ObjectNode write(status value) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }
    }

    /**
     * Entity type whose only state is the optional "disconnect" Boolean slot.
     */
    public static class notification implements EntityType {
        private Optional<Slot<Boolean>> disconnect = Optional.empty();

        public static notification read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            notification entity = new notification();
            // Without data.has("disconnect"), disconnect keeps its initial Optional.empty() value.
            if (data.has("disconnect")) {
                entity.setDisconnect(IntentUtils.readSlot(data.get("disconnect"), Boolean.class));
            }
            return entity;
        }
        /**
         * Writes "disconnect" only when it is present. Reading a node without that key and writing
         * it back therefore yields an empty object.
         */
        public static ObjectNode write(notification value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (value.disconnect.isPresent()) {
                data.set("disconnect", IntentUtils.writeSlot(value.disconnect.get()));
            }
            return data;
        }

        public notification() {}

        public Optional<Slot<Boolean>> getDisconnect() {
            return this.disconnect;
        }

        /**
         * Passing null stores Optional.empty(), so write then omits the key.
         */
        public notification setDisconnect(Slot<Boolean> value) {
            this.disconnect = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * The entity type is read first so it can be passed to the constructor. delay is applied
     * afterwards, only when data.has("delay") holds.
     */
    public static Bluetooth read(JsonNode data, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Bluetooth intentionEntity = new Bluetooth(
            IntentUtils.readEntityType(data, "Bluetooth", entityType)
        );
        if (data.has("delay")) {
            intentionEntity.setDelay(IntentUtils.readSlot(data.get("delay"), Miai.Duration.class));
        }
        return intentionEntity;
    }
    public static JsonNode write(Bluetooth value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // delay is added onto the entity-type node, so the cast to ObjectNode must hold for every T
        // written here.
        ObjectNode data = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        if (value.delay.isPresent()) {
            data.set("delay", IntentUtils.writeSlot((Slot) value.delay.get()));
        }
        return data;
    }

    /**
     * Set by the one-argument constructor or by setEntityType. The no-argument constructor leaves
     * it null.
     */
    @Required
    private T entity_type;
    /**
     * Miai.Duration slot. It stays empty unless read finds "delay" or setDelay receives a non-null
     * slot.
     */
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    public Bluetooth() { }
    public Bluetooth(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored field, so it reflects the latest setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    /**
     * Returns this for chaining. Passing null clears delay so write skips it.
     */
    public Bluetooth setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }
    @Required
    public Bluetooth setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
