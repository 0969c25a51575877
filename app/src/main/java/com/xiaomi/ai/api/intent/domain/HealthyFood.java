/*
 * Models a HealthyFood intent entity whose JSON form carries a required name slot and an optional
 * type slot, added to the node written for its entity type T. The static read takes T from
 * IntentUtils.readEntityType, reads name unconditionally and type only when its key exists; the
 * static write mirrors that, always emitting name and emitting type only when set. Six nested
 * entity types (season, regimen, nutrition, momInfant, details, crowd) each wrap one required
 * String slot and share the same read and write shape, differing only in the JSON key, which is
 * status for momInfant and type for details.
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

public class HealthyFood<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     *  "season" entity type in "HealthyFood"
     */

    public static class season implements EntityType {

        /**
         * Reads name without a has check because the field is required; when the key is missing,
         * node.get returns null and that null is what readSlot receives.
         */
        public static season read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            season instance = new season();
            instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return instance;
        }

        /**
         * Writes name unconditionally, mirroring read, so a season built with the no-arg
         * constructor and no setName call passes a null slot to writeSlot.
         */
        public static ObjectNode write(season instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        /**
         * Required and not wrapped in Optional, so it has no empty default; it stays null until
         * the one-argument constructor, setName or read sets it.
         */
        @Required
        private Slot<String> name;

        public season() {}

        public season(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public season setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     *  "regimen" entity type in "HealthyFood"
     */

    public static class regimen implements EntityType {

        /**
         * Same shape as season.read: the name key is read with no presence check.
         */
        public static regimen read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            regimen instance = new regimen();
            instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(regimen instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        @Required
        private Slot<String> name;

        public regimen() {}

        public regimen(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public regimen setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     *  "nutrition" entity type in "HealthyFood"
     */

    public static class nutrition implements EntityType {

        /**
         * Again the season pattern, keyed on name and read unconditionally.
         */
        public static nutrition read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nutrition instance = new nutrition();
            instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(nutrition instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        @Required
        private Slot<String> name;

        public nutrition() {}

        public nutrition(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public nutrition setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     *  "momInfant" entity type in "HealthyFood"
     */

    public static class momInfant implements EntityType {

        /**
         * Same pattern as the name-keyed types, but the required slot lives under the key status.
         */
        public static momInfant read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            momInfant instance = new momInfant();
            instance.setStatus(IntentUtils.readSlot(node.get("status"), String.class));
            return instance;
        }

        public static ObjectNode write(momInfant instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("status", IntentUtils.writeSlot(instance.status));
            return node;
        }

        @Required
        private Slot<String> status;

        public momInfant() {}

        public momInfant(Slot<String> status) {
            this.status = status;
        }

        @Required
        public Slot<String> getStatus() {
            return status;
        }

        @Required
        public momInfant setStatus(Slot<String> status) {
            this.status = status;
            return this;
        }

    }

    /**
     *  "details" entity type in "HealthyFood"
     */

    public static class details implements EntityType {

        /**
         * Reads the key type inside the details node; this sits at a different level from
         * HealthyFood's own optional type slot, which read checks with has.
         */
        public static details read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            details instance = new details();
            instance.setType(IntentUtils.readSlot(node.get("type"), String.class));
            return instance;
        }

        public static ObjectNode write(details instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(instance.type));
            return node;
        }

        @Required
        private Slot<String> type;

        public details() {}

        public details(Slot<String> type) {
            this.type = type;
        }

        @Required
        public Slot<String> getType() {
            return type;
        }

        @Required
        public details setType(Slot<String> type) {
            this.type = type;
            return this;
        }

    }

    /**
     *  "crowd" entity type in "HealthyFood"
     */

    public static class crowd implements EntityType {

        /**
         * Same unconditional name read as season, regimen and nutrition.
         */
        public static crowd read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            crowd instance = new crowd();
            instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(crowd instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        @Required
        private Slot<String> name;

        public crowd() {}

        public crowd(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public crowd setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Required top-level slot: read always fills it from the name key and write always emits it.
     */
    @Required
    private Slot<String> name;

    /**
     * The only optional slot; empty means read found no type key, and write then leaves the key
     * out.
     */
    private Optional<Slot<String>> type = Optional.empty();

    /**
     * Holds the T supplied by readEntityType or a constructor; write starts from the node
     * generated for it.
     */
    @Required
    private T entity_type;

    public HealthyFood() {}

    /**
     * Gets T from readEntityType with the domain name HealthyFood and the caller's key, then sets
     * name unconditionally and type only when present. Example: a node with name but no type
     * yields an instance whose getType() is empty.
     */
    public static HealthyFood read(JsonNode node, Optional<String> key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HealthyFood instance = new HealthyFood(IntentUtils.readEntityType(node, "HealthyFood", key));
        instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("type")) {
            instance.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }
        return instance;
    }

    public static JsonNode write(HealthyFood<?> instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns another kind of JsonNode;
        // name and, when set, type are added onto that node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        node.put("name", IntentUtils.writeSlot(instance.name));
        if (instance.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot(instance.type.get()));
        }
        return node;
    }

    public HealthyFood(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required fields at once, so no separate setName call is needed before write.
     */
    public HealthyFood(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Gives IntentionEntity the stored entity type; the same value getEntityType returns.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }
    @Required
    public HealthyFood setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    @Required
    public HealthyFood setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    /**
     * Wraps type in Optional.of, whereas setName stores name directly because that slot is
     * required.
     */
    public HealthyFood setType(Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

}
