/*
 * Models a school-related encyclopedia intent whose only required member is its entity type; all
 * six string slots are optional. Read resolves the entity type under the label "BaikeSchool" and
 * then sets each slot only when its key exists in the JSON. Write starts from the entity type's
 * node and adds each present slot, so an absent slot round-trips as a missing key. The nested info
 * type holds no data and serialises to an empty object.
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

/**
 * 学校相关通用百科类
 */
public class BaikeSchool<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All six slots start absent; the setters wrap a value with Optional.of, and none of them
     * resets a slot to absent.
     */
    private Optional<Slot<String>> name = Optional.absent();
    private Optional<Slot<String>> type = Optional.absent();
    private Optional<Slot<String>> attribute = Optional.absent();
    private Optional<Slot<String>> special_name = Optional.absent();
    private Optional<Slot<String>> school_attribute = Optional.absent();
    private Optional<Slot<String>> tag = Optional.absent();

    /**
     * Stays null after the no-argument constructor until setEntityType is called; read always sets
     * it through the one-argument constructor.
     */
    @Required
    private T entity_type;

    public BaikeSchool() {
    }

    public static class info implements EntityType {
        public info() {
        }

        /**
         * Ignores the JSON entirely, since info has no fields to restore.
         */
        public static info read(JsonNode json) {
            return new info();
        }

        public static ObjectNode write(info entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public BaikeSchool(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Supplies IntentionEntity with the stored entity type, so the no-argument constructor leaves
     * it null here as well.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getAttribute() {
        return attribute;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<String>> getSchoolAttribute() {
        return school_attribute;
    }

    public Optional<Slot<String>> getSpecialName() {
        return special_name;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }

    public BaikeSchool setAttribute(Slot<String> attribute) {
        this.attribute = Optional.of(attribute);
        return this;
    }

    @Required
    public BaikeSchool setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public BaikeSchool setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public BaikeSchool setSchoolAttribute(Slot<String> school_attribute) {
        this.school_attribute = Optional.of(school_attribute);
        return this;
    }

    public BaikeSchool setSpecialName(Slot<String> special_name) {
        this.special_name = Optional.of(special_name);
        return this;
    }

    public BaikeSchool setTag(Slot<String> tag) {
        this.tag = Optional.of(tag);
        return this;
    }

    public BaikeSchool setType(Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

    /**
     * Every slot is guarded by has, so missing keys leave slots absent and keys not listed are
     * ignored. For example, {"name":…,"tag":…} yields name and tag present and the other four
     * absent. The entity type is read first because the constructor needs it.
     */
    public static BaikeSchool read(JsonNode jsonNode, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BaikeSchool intent = new BaikeSchool(IntentUtils.readEntityType(jsonNode, "BaikeSchool", entityName));
        if (jsonNode.has("name")) {
            intent.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        if (jsonNode.has("type")) {
            intent.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
        }
        if (jsonNode.has("attribute")) {
            intent.setAttribute(IntentUtils.readSlot(jsonNode.get("attribute"), String.class));
        }
        if (jsonNode.has("special_name")) {
            intent.setSpecialName(IntentUtils.readSlot(jsonNode.get("special_name"), String.class));
        }
        if (jsonNode.has("school_attribute")) {
            intent.setSchoolAttribute(IntentUtils.readSlot(jsonNode.get("school_attribute"), String.class));
        }
        if (jsonNode.has("tag")) {
            intent.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
        }
        return intent;
    }

    /**
     * Adds present slots after whatever writeEntityType put in the node, in the fixed order name,
     * type, attribute, special_name, school_attribute, tag. The cast assumes an object node, and
     * the raw Slot casts are needed because intent is a raw BaikeSchool.
     */
    public static JsonNode write(BaikeSchool intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        if (intent.name.isPresent()) {
            res.set("name", IntentUtils.writeSlot((Slot) intent.name.get()));
        }
        if (intent.type.isPresent()) {
            res.set("type", IntentUtils.writeSlot((Slot) intent.type.get()));
        }
        if (intent.attribute.isPresent()) {
            res.set("attribute", IntentUtils.writeSlot((Slot) intent.attribute.get()));
        }
        if (intent.special_name.isPresent()) {
            res.set("special_name", IntentUtils.writeSlot((Slot) intent.special_name.get()));
        }
        if (intent.school_attribute.isPresent()) {
            res.set("school_attribute", IntentUtils.writeSlot((Slot) intent.school_attribute.get()));
        }
        if (intent.tag.isPresent()) {
            res.set("tag", IntentUtils.writeSlot((Slot) intent.tag.get()));
        }
        return res;
    }
}
