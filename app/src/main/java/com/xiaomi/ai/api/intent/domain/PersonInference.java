/*
 * Models an inference request with three required slots, head, table and block, whose entity type
 * is always a new general instance. read creates an object with the no-arg constructor and fills
 * each slot from the JSON key of the same name through IntentUtils.readSlot. write turns it back
 * into a new ObjectNode, using the same key order. Neither method reads or writes any entity-type
 * key, because the type comes only from resolveEntityType.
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
import java.util.Map;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 推理
 */
public class PersonInference<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> head;
    @Required
    private Slot<Map<String, String>> table;
    @Required
    private Slot<String> block;

    public PersonInference() {
    }


    /**
     * 反序列化
     */
    public static PersonInference read(JsonNode node, Optional<String> fullDomain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each key is fetched with node.get, which in Jackson returns null for a missing key, so
        // an absent slot reaches readSlot as null instead of being skipped. fullDomain is not used
        // here.
        PersonInference ret = new PersonInference();
        ret.setHead(IntentUtils.readSlot(node.get("head"), String.class));
        // Map.class carries no key or value types, so the String-to-String shape comes only from
        // the field's declared type.
        ret.setTable(IntentUtils.readSlot(node.get("table"), Map.class));
        ret.setBlock(IntentUtils.readSlot(node.get("block"), String.class));
        return ret;
    }

    /**
     * 序列化
     */
    public static JsonNode write(PersonInference f)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node starts empty, with no entity-type fields. There is no presence check, so a null
        // head, table or block is handed to writeSlot as it is.
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        {
            ret.set("head", IntentUtils.writeSlot(f.head));
        }
        {
            ret.set("table", IntentUtils.writeSlot(f.table));
        }
        {
            ret.set("block", IntentUtils.writeSlot(f.block));
        }
        return ret;
    }

    public PersonInference(Slot<String> head, Slot<Map<String, String>> table, Slot<String> block) {
        this.head = head;

        this.table = table;

        this.block = block;

    }

    @Override
    protected T resolveEntityType() {
        // A new general is created on each call, and the unchecked cast to T keeps the class
        // generic while its type is pinned to general.
        return (T) new general();
    }

    @Required
    public Slot<String> getBlock() {
        return block;
    }

    @Required
    public Slot<String> getHead() {
        return head;
    }

    @Required
    public Slot<Map<String, String>> getTable() {
        return table;
    }

    @Required
    public PersonInference setBlock(Slot<String> block) {
        this.block = block;
        return this;
    }

    @Required
    public PersonInference setHead(Slot<String> head) {
        this.head = head;
        return this;
    }

    @Required
    public PersonInference setTable(Slot<Map<String, String>> table) {
        this.table = table;
        return this;
    }
}
