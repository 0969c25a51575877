/*
 * Models a customer-service intent entity with one optional text slot, entity, and a required
 * entity type picked at read time from ten empty marker classes such as policy or faultSolution.
 * read obtains the type from IntentUtils.readEntityType under the name "CustomerService" and then
 * copies entity only if the key exists. write builds on IntentUtils.writeEntityType's node and
 * adds entity when present. The marker classes hold no data, so the entity type shows up in the
 * output only through what writeEntityType writes.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class CustomerService<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every marker class here repeats this shape: read ignores its JSON and returns a new
     * instance, and write returns a new empty ObjectNode.
     */
    public static class wuhanUniversity implements EntityType {
        public static wuhanUniversity read(JsonNode json) { return new wuhanUniversity(); }

        public static ObjectNode write(wuhanUniversity obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class virtualItems implements EntityType {
        public static virtualItems read(JsonNode json) { return new virtualItems(); }

        public static ObjectNode write(virtualItems obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class upKeep implements EntityType {
        public static upKeep read(JsonNode json) { return new upKeep(); }

        public static ObjectNode write(upKeep obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class specificDevice implements EntityType {
        public static specificDevice read(JsonNode json) { return new specificDevice(); }

        public static ObjectNode write(specificDevice obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class policy implements EntityType {
        public static policy read(JsonNode json) { return new policy(); }

        public static ObjectNode write(policy obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class Miui implements EntityType {
        public static Miui read(JsonNode json) { return new Miui(); }

        public static ObjectNode write(Miui obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class instruction implements EntityType {
        public static instruction read(JsonNode json) { return new instruction(); }

        public static ObjectNode write(instruction obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class faultSolution implements EntityType {
        public static faultSolution read(JsonNode json) { return new faultSolution(); }

        public static ObjectNode write(faultSolution obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class comparison implements EntityType {
        public static comparison read(JsonNode json) { return new comparison(); }

        public static ObjectNode write(comparison obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class chehejiaUsage implements EntityType {
        public static chehejiaUsage read(JsonNode json) { return new chehejiaUsage(); }

        public static ObjectNode write(chehejiaUsage obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    /**
     * Empty until setEntity runs. read calls setEntity only for an entity key, and write emits the
     * key only while this is present.
     */
    private Optional<Slot<String>> entity = Optional.empty();
    /**
     * Stays null after the no-argument constructor until setEntityType is called; getEntityType
     * and resolveEntityType return it as is.
     */
    @Required private T entity_type;

    public static CustomerService read(JsonNode json, Optional<String> required_type) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // required_type goes to readEntityType along with the whole node, so the type is fixed
        // before entity is considered.
        CustomerService obj = new CustomerService(IntentUtils.readEntityType(json, "CustomerService", required_type));
        if (json.has("entity")) {
            obj.setEntity(IntentUtils.readSlot(json.path("entity"), String.class));
        }
        return obj;
    }

    public static JsonNode write(CustomerService obj) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast to ObjectNode throws ClassCastException if writeEntityType returns any other
        // node kind. The entity key is appended after that node's own fields.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(obj.getEntityType());
        if (obj.getEntity().isPresent()) {
            // With obj as a raw CustomerService, get() yields Object, hence the cast to Slot.
            json.put("entity", IntentUtils.writeSlot((Slot) obj.getEntity().get()));
        }
        return json;
    }

    public CustomerService() {
    }

    public CustomerService(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public CustomerService setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getEntity() {
        return entity;
    }

    /**
     * Returns this for chaining; no method here resets entity to empty.
     */
    public CustomerService setEntity(Slot<String> entity) {
        this.entity = Optional.of(entity);
        return this;
    }
}
