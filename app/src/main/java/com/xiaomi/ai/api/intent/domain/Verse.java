/*
 * Models a verse intention entity as six optional string slots, covering poet, name, dynasty,
 * type, tag and property, and converts it to and from a Jackson object node. It stores no entity
 * type: resolveEntityType returns a new general on each call, so read ignores intention_prefix and
 * write begins from an empty object node. Each slot is read only when its key exists and written
 * only when it is present, which lets a sparse JSON object round-trip without gaining keys.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Verse<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All six slots start empty, and an instance with none set writes as an empty object.
     */
    private Optional<Slot<String>> poet = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> dynasty = Optional.empty();
    private Optional<Slot<String>> type = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> property = Optional.empty();

        public static Verse read(JsonNode node, Optional<String> intention_prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the implicit no-argument constructor; the six key checks are independent, so
            // any subset of keys is accepted and unknown keys are ignored.
            Verse it = new Verse();
            if (node.has("poet")) {
                it.setPoet(IntentUtils.readSlot(node.get("poet"), String.class));
            }
            if (node.has("name")) {
                it.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("dynasty")) {
                it.setDynasty(IntentUtils.readSlot(node.get("dynasty"), String.class));
            }
            if (node.has("type")) {
                it.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                it.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("property")) {
                it.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
            }
            return it;
        }

        public static JsonNode write(Verse entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Keys are added in the fixed order poet, name, dynasty, type, tag, property;
            // Jackson's ObjectNode keeps insertion order, so the output follows this order
            // whatever order the input had.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.poet.isPresent()) {
                objectNode.set("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
            }
            if (entity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
            }
            if (entity.dynasty.isPresent()) {
                objectNode.set("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
            }
            if (entity.type.isPresent()) {
                objectNode.set("type", IntentUtils.writeSlot((Slot) entity.type.get()));
            }
            if (entity.tag.isPresent()) {
                objectNode.set("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
            }
            if (entity.property.isPresent()) {
                objectNode.set("property", IntentUtils.writeSlot((Slot) entity.property.get()));
            }
            return objectNode;
        }

        @Override
        protected T resolveEntityType() {
            // A new general is made on each call; the cast is unchecked, so a mismatched T only
            // fails where the caller uses the result.
            return (T) new general();
        }


        public Optional<Slot<String>> getDynasty() {
            return this.dynasty;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getPoet() {
            return this.poet;
        }

        public Optional<Slot<String>> getProperty() {
            return this.property;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Each setter wraps its slot in Optional.of and returns this, so calls can be chained, as
         * in setPoet(a).setName(b).
         */
        public Verse setDynasty(Slot<String> dynasty) {
            this.dynasty = Optional.of(dynasty);
            return this;
        }

        /**
         * Replaces any earlier name slot; there is no setter that clears a slot back to empty.
         */
        public Verse setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public Verse setPoet(Slot<String> poet) {
            this.poet = Optional.of(poet);
            return this;
        }

        public Verse setProperty(Slot<String> property) {
            this.property = Optional.of(property);
            return this;
        }

        public Verse setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public Verse setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }
