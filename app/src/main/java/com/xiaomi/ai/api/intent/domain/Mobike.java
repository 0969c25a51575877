/*
 * Models an intent entity with a required entity type and a required package_name string slot. The
 * entity type is either code, which holds a required Long value slot, or page, which holds an
 * optional name slot, and each has its own static read and write. Mobike.read resolves the type
 * through IntentUtils.readEntityType under "Mobike", then reads package_name unconditionally.
 * write appends package_name to the node built for the type.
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

public class Mobike<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public static class code implements EntityType {
        @Required
        private Slot<Long> value;

        public code() {
        }

        public code(Slot<Long> value) {
            this.value = value;
        }

        /**
         * value is read with no has() check because it is required, so a tree lacking "value"
         * gives readSlot a null node.
         */
        public static code read(JsonNode tree)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            code val = new code();
            val.setValue(IntentUtils.readSlot(tree.get("value"), Long.class));
            return val;
        }

        public static ObjectNode write(code value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Emits exactly one key, and a code whose value was never set passes null to
            // writeSlot.
            root.set("value", IntentUtils.writeSlot(value.value));
            return root;
        }

        @Required
        public Slot<Long> getValue() {
            return value;
        }

        @Required
        public code setValue(Slot<Long> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Unlike code, page treats its only slot as optional. read sets name only when the key exists
     * and write leaves it out when empty, so an empty page round-trips to an empty object.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode tree)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            page val = new page();
            if (tree.has("name")) {
                val.setName(IntentUtils.readSlot(tree.get("name"), String.class));
            }
            return val;
        }

        public static ObjectNode write(page value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                root.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return root;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    public Mobike() {
    }

    public Mobike(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets both required members at once; the other constructors leave package_name null until
     * setPackageName runs.
     */
    public Mobike(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static Mobike read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Mobike ins = new Mobike(IntentUtils.readEntityType(tree, "Mobike", entityField));
        // Reads package_name whether or not tree.has it, so input without that key hands null from
        // JsonNode.get to readSlot.
        ins.setPackageName(IntentUtils.readSlot(tree.get("package_name"), String.class));
        return ins;
    }

    public static JsonNode write(Mobike value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // package_name is always written, whatever writeEntityType produced for the type, so a
        // page or code node gains this key alongside its own fields.
        root.set("package_name", IntentUtils.writeSlot(value.package_name));
        return root;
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
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Mobike setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public Mobike setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }
}
