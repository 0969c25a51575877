/*
 * Picture intent with a required entity type T and one optional tag slot; the seven classes nested
 * here are marker implementations of EntityType. write starts from the node that
 * IntentUtils.writeEntityType returns for entity_type and adds tag only when it is present, using
 * the same key that read checks. A picture that is read and written back therefore keeps or omits
 * tag exactly as the input did.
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

public class Picture<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * stickFigure, handCopy, map, wallpaper, emoticon, dynamic and __static are marker entity
     * types with no fields. read ignores its input, and write adds nothing to the object from
     * objectMapper.createObjectNode().
     */
    public static class stickFigure implements EntityType {
        public stickFigure() {
        }

        public static stickFigure read(JsonNode o) {
            stickFigure d = new stickFigure();
            return d;
        }

        public static ObjectNode write(stickFigure d) {
            // Each marker write builds a new empty node from the shared IntentUtils.objectMapper,
            // so callers can add keys without affecting one another.
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class handCopy implements EntityType {
        public handCopy() {
        }

        public static handCopy read(JsonNode o) {
            handCopy d = new handCopy();
            return d;
        }

        public static ObjectNode write(handCopy d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class map implements EntityType {
        public map() {
        }

        public static map read(JsonNode o) {
            map d = new map();
            return d;
        }

        public static ObjectNode write(map d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class wallpaper implements EntityType {
        public wallpaper() {
        }

        public static wallpaper read(JsonNode o) {
            wallpaper d = new wallpaper();
            return d;
        }

        public static ObjectNode write(wallpaper d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class emoticon implements EntityType {
        public emoticon() {
        }

        public static emoticon read(JsonNode o) {
            emoticon d = new emoticon();
            return d;
        }

        public static ObjectNode write(emoticon d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class dynamic implements EntityType {
        public dynamic() {
        }

        public static dynamic read(JsonNode o) {
            dynamic d = new dynamic();
            return d;
        }

        public static ObjectNode write(dynamic d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Has the same empty read and write as the other markers. static itself is a Java keyword and
     * cannot be used as a class name.
     */
    public static class __static implements EntityType {
        public __static() {
        }

        public static __static read(JsonNode o) {
            __static d = new __static();
            return d;
        }

        public static ObjectNode write(__static d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Null after the no-argument constructor until setEntityType runs; resolveEntityType and write
     * pass that null along.
     */
    @Required
    private T entity_type;

    /**
     * Starts as an empty Optional in both constructors, so write can test isPresent without a null
     * check.
     */
    private Optional<Slot<String>> tag;

    public Picture(T __entity_type) {
        tag = Optional.empty();
        // Stored as given, with no null check.
        this.entity_type = __entity_type;
    }

    public Picture() {
        tag = Optional.empty();
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field, so it follows the latest setEntityType call.
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the raw Picture type, so chained calls lose the type parameter T.
     */
    @Required
    public Picture setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    /**
     * Calling this again replaces the earlier tag, and no method here empties it again.
     */
    public Picture setTag(Slot<String> value) {
        this.tag = Optional.of(value);
        return this;
    }

    /**
     * The entity type is resolved from the "Picture" name and the entityType hint. tag is set only
     * when o.has("tag") is true; otherwise it stays empty.
     */
    public static Picture read(JsonNode o,
            Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Picture slots = new Picture(IntentUtils.readEntityType(o, "Picture", entityType));
        // has is true even when the value is JSON null, so an explicit null tag still reaches
        // readSlot.
        if (o.has("tag")) {
            slots.setTag(IntentUtils.readSlot(o.get("tag"), String.class));
        }
        return slots;
    }

    public static JsonNode write(Picture o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType yields an object node. Any other node kind throws
        // ClassCastException before tag is added.
        ObjectNode ent = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        if (o.tag.isPresent()) {
            // The raw Slot cast drops the String type argument. set replaces any tag key that
            // writeEntityType had already put in the node.
            ent.set("tag", IntentUtils.writeSlot((Slot) o.tag.get()));
        }
        // The returned node is the same object that writeEntityType produced, now holding tag if
        // present.
        return ent;
    }
}
