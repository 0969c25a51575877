/*
 * Models an intent entity as a generic wrapper that pairs one entity type payload with a package
 * name slot, and converts it to and from Jackson trees through static read and write. read gets
 * the payload from IntentUtils.readEntityType under the domain string, then reads package_name;
 * write serializes the payload and adds package_name to that same node. The nested videoName and
 * page payloads hold an optional name slot, while channel's name is always read and written.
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

public class XiaomiVideo<T extends EntityType> extends IntentionEntity<T, general> {
    @Required private T entity_type;
    @Required private Slot<String> package_name;

    /**
     * Leaves both fields null, and write passes both straight to IntentUtils without a check, so
     * set them through the fluent setters before writing.
     */
    public XiaomiVideo() {
    }

    public static XiaomiVideo read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The domain string and the optional argument both go to readEntityType; the constructor
        // call is raw, so the result carries no type argument.
        XiaomiVideo value = new XiaomiVideo(IntentUtils.readEntityType(jsonNode, "XiaomiVideo", optional));
        // The key is fetched with get and no has check, so a missing package_name hands null to
        // readSlot instead of skipping the slot.
        value.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));
        return value;
    }

    public static JsonNode write(XiaomiVideo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns anything other than an
        // object node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Added after the payload fields in the same object, so a payload field also named
        // package_name would be replaced by this slot.
        objectNode.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return objectNode;
    }

    public XiaomiVideo(T entity_type){
        this.entity_type = entity_type;
    }

    public XiaomiVideo(T entity_type , Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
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
    public XiaomiVideo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public XiaomiVideo setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * A payload whose name may be absent: it starts empty so that an unset name is left out of the
     * written JSON.
     */
    public static class videoName implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static XiaomiVideo.videoName read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            XiaomiVideo.videoName value = new XiaomiVideo.videoName();
            // Only a present key is read, so an empty JSON object yields an instance whose getName
            // is empty.
            if (jsonNode.has("name")) {
                JsonNode node = jsonNode.get("name");
                value.setName(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        public static ObjectNode write(XiaomiVideo.videoName object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Mirrors read: an empty name writes an empty object, so a read-then-write round trip
            // keeps the key absent.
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
        public XiaomiVideo.videoName setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Same shape and behaviour as videoName; only the class differs.
     */
    public static class page implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();

        public static XiaomiVideo.page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            XiaomiVideo.page value = new XiaomiVideo.page();
            if (jsonNode.has("name")) {
                JsonNode node = jsonNode.get("name");
                value.setName(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        public static ObjectNode write(XiaomiVideo.page object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public XiaomiVideo.page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * A payload whose name is required, kept without an Optional wrapper.
     */
    public static class channel implements EntityType {
        @Required private Slot<String> name;

        public channel() {
        }

        public channel(Slot<String> name) {
            this.name = name;
        }

        public static XiaomiVideo.channel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            XiaomiVideo.channel value = new XiaomiVideo.channel();
            {
                JsonNode node = jsonNode.get("name");
                value.setName(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        public static ObjectNode write(XiaomiVideo.channel object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, even when the no-argument constructor has left name null.
            objectNode.put("name", IntentUtils.writeSlot(object.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public XiaomiVideo.channel setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
}
