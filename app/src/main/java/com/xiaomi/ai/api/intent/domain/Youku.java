/*
 * Models an intent entity as a generic wrapper that pairs one entity type payload with a package
 * name slot, with static read and write converting it to and from Jackson trees. read gets the
 * payload from IntentUtils.readEntityType under the domain string, then reads package_name; write
 * serializes the payload and adds package_name to that node. Six nested payload types follow:
 * videoName and page hold an optional name, channel a required one, and screenProjection,
 * fullScreen and danmu carry no fields.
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

public class Youku<T extends EntityType> extends IntentionEntity<T, general> {
    @Required private T entity_type;
    @Required private Slot<String> package_name;

    /**
     * Leaves entity_type and package_name null, and write hands both straight to IntentUtils, so
     * set them before writing.
     */
    public Youku() {
    }

    public static Youku read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The raw constructor call drops T, so getEntityType on the result returns the payload
        // only as an unchecked EntityType.
        Youku value = new Youku(IntentUtils.readEntityType(jsonNode, "Youku", optional));
        // get without has: a missing package_name key passes null to readSlot.
        value.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));
        return value;
    }

    public static JsonNode write(Youku entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException unless writeEntityType returns an object node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Added last, so it overwrites any payload field also named package_name.
        objectNode.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return objectNode;
    }

    public Youku(T entity_type) {
        this.entity_type = entity_type;
    }

    public Youku(T entity_type ,Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }




    /**
     * IntentionEntity obtains the payload through this hook; it returns the same field as
     * getEntityType.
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
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Youku setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Youku setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * name starts empty so that an unset name is left out of the written JSON rather than written
     * as null.
     */
    public static class videoName implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static Youku.videoName read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Youku.videoName value = new Youku.videoName();
            // Reading only a present key keeps absence: an empty JSON object yields an instance
            // whose getName is empty.
            if (jsonNode.has("name")) {
                JsonNode node = jsonNode.get("name");
                value.setName(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        public static ObjectNode write(Youku.videoName object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Skipping an empty name makes write the inverse of read for the absent case.
            if (object.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * Always marks name present; nothing resets it to empty.
         */
        public Youku.videoName setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * A payload with no fields: read ignores its argument and write returns an empty object, so
     * only the class distinguishes it.
     */
    public static class screenProjection implements EntityType {
        public static Youku.screenProjection read(JsonNode jsonNode) {
            Youku.screenProjection value = new Youku.screenProjection();
            return value;
        }

        public static ObjectNode write(Youku.screenProjection object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Behaves like videoName: the name is optional, read only when the key is present and written
     * only when set.
     */
    public static class page implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();

        public static Youku.page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Youku.page value = new Youku.page();
            if (jsonNode.has("name")) {
                JsonNode node = jsonNode.get("name");
                value.setName(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        public static ObjectNode write(Youku.page object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Youku.page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Another payload with no fields, with the same empty read and write as screenProjection.
     */
    public static class fullScreen implements EntityType {
        public static Youku.fullScreen read(JsonNode jsonNode) {
            Youku.fullScreen value = new Youku.fullScreen();
            return value;
        }

        public static ObjectNode write(Youku.fullScreen object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Also without fields; read and write never touch any JSON content.
     */
    public static class danmu implements EntityType {
        public static Youku.danmu read(JsonNode jsonNode) {
            Youku.danmu value = new Youku.danmu();
            return value;
        }

        public static ObjectNode write(Youku.danmu object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Unlike videoName and page, name here is required, and both read and write handle it without
     * a presence check.
     */
    public static class channel implements EntityType {
        @Required private Slot<String> name;

        public channel() {
        }

        public channel(Slot<String> name) {
            this.name = name;
        }

        public static Youku.channel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Youku.channel value = new Youku.channel();
            {
                JsonNode node = jsonNode.get("name");
                value.setName(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        public static ObjectNode write(Youku.channel object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, so an instance made by the no-argument constructor passes a
            // null slot to writeSlot.
            objectNode.put("name", IntentUtils.writeSlot(object.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public Youku.channel setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
}
