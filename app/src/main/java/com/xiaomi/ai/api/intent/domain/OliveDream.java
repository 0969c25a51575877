/*
 * Holds an OliveDream intention made of three string slots, entity, attribute_name and
 * attribute_info, and converts it to and from Jackson trees. read pulls each slot from the JSON
 * key of the same name through IntentUtils.readSlot. write builds a new object with those three
 * keys through IntentUtils.writeSlot. Unlike the entity-type intentions, its entity type is a
 * fresh general rather than a stored value.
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

public class OliveDream<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each of the three slot fields is null after the no-argument constructor until its setter or
     * the three-argument constructor fills it.
     */
    @Required
    private Slot<String> entity;
    @Required
    private Slot<String> attribute_name;
    @Required
    private Slot<String> attribute_info;

    public OliveDream() {
    }

    /**
     * For each of the three keys, input.get returns null when the key is absent and that null goes
     * to readSlot; a null input throws NullPointerException on the first lookup. The setters run
     * in the same order as the keys.
     */
    public static OliveDream read(JsonNode input, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OliveDream intention = new OliveDream();
        intention.setEntity(IntentUtils.readSlot(input.get("entity"), String.class));
        intention.setAttributeName(IntentUtils.readSlot(input.get("attribute_name"), String.class));
        intention.setAttributeInfo(IntentUtils.readSlot(input.get("attribute_info"), String.class));
        return intention;
    }

    /**
     * Keys are added in the order entity, attribute_name, attribute_info, and ObjectNode keeps
     * that insertion order in the output. A null slot from writeSlot is stored as a JSON null, so
     * all three keys are present.
     */
    public static JsonNode write(OliveDream output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        objectNode.set("entity", IntentUtils.writeSlot(output.entity));
        objectNode.set("attribute_name", IntentUtils.writeSlot(output.attribute_name));
        objectNode.set("attribute_info", IntentUtils.writeSlot(output.attribute_info));
        return objectNode;
    }

    /**
     * Arguments are stored as given with no null checks, in the same order as the fields.
     */
    public OliveDream(Slot<String> entity, Slot<String> attribute_name, Slot<String> attribute_info) {
        this.entity = entity;
        this.attribute_name = attribute_name;
        this.attribute_info = attribute_info;
    }

    /**
     * 获取Required字段（必选属性）
     */
    @Required
    public Slot<String> getEntity(){
        return this.entity;
    }

    /**
     * 获取Required字段（必选属性）
     */
    @Required
    public Slot<String> getAttributeName(){
        return this.attribute_name;
    }

    /**
     * 获取Required字段（必选属性）
     */
    @Required
    public Slot<String> getAttributeInfo(){
        return this.attribute_info;
    }

    /**
     * 设置Required字段（必选属性）
     */
    @Required
    public OliveDream setEntity(Slot<String> entity) {
        this.entity = entity;
        return this;
    }

    /**
     * 设置Required字段（必选属性）
     */
    @Required
    public OliveDream setAttributeName(Slot<String> attribute_name) {
        this.attribute_name = attribute_name;
        return this;
    }

    /**
     * 设置Required字段（必选属性）
     */
    @Required
    public OliveDream setAttributeInfo(Slot<String> attribute_info) {
        this.attribute_info = attribute_info;
        return this;
    }

    /**
     * Returns a new general on each call; the cast to T is unchecked because T is erased.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }


}
