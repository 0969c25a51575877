/*
 * Models a reasoning request with three required slots (head, table, block), one optional
 * Knowledge.SemanticInfo slot, and an entity type T kept in a field instead of being fixed. read
 * first asks IntentUtils.readEntityType for the type, passing the name "PersonReasoning" and the
 * given fullDomain. It then builds the instance with that type and fills the slots. write starts
 * from the node produced for that type and adds the slot keys to it. The three nested classes
 * reverseLookup, multiHop and existenceAndWhetherOrNot implement EntityType with no fields.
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
public class PersonReasoning<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * semantic_info is the only optional field. It is read only when node.has reports it and written
     * only when c() holds.
     */
    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    @Required
    private T entity_type;

    @Required
    private Slot<String> head;

    @Required
    private Slot<Map<String, String>> table;

    @Required
    private Slot<String> block;

    public PersonReasoning() {
    }


    /**
     * 反序列化
     */
    public static PersonReasoning read(JsonNode node, Optional<String> fullDomain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type has to be resolved first, because it goes into the constructor and no
        // later step sets it. head, table and block are then read through node.get even when
        // missing, which hands null to readSlot.
        PersonReasoning ret = new PersonReasoning(IntentUtils.readEntityType(node, "PersonReasoning", fullDomain));
        ret.setHead(IntentUtils.readSlot(node.get("head"), String.class));
        // As with head, no presence check is made; Map.class leaves the String-to-String key and
        // value types unchecked here.
        ret.setTable(IntentUtils.readSlot(node.get("table"), Map.class));
        ret.setBlock(IntentUtils.readSlot(node.get("block"), String.class));
        if (node.has("semantic_info")) {
            ret.setSemanticInfo(IntentUtils.readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class));
        }
        return ret;
    }

    /**
     * 序列化
     */
    public static JsonNode write(PersonReasoning f)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys are added onto the node built for the entity type, so both share one
        // object. Class.cast throws ClassCastException if writeEntityType returns anything other
        // than an ObjectNode.
        ObjectNode ret = ObjectNode.class.cast(IntentUtils.writeEntityType(f.entity_type));
        {
            // Required slots are added with no presence check, so a null head, table or block is
            // passed to writeSlot unchanged.
            ret.set("head", IntentUtils.writeSlot(f.head));
        }
        {
            ret.set("table", IntentUtils.writeSlot(f.table));
        }
        {
            ret.set("block", IntentUtils.writeSlot(f.block));
        }
        {
            if (f.semantic_info.isPresent()) {
                ret.set("semantic_info", IntentUtils.writeSlot((Slot) f.semantic_info.get()));
            }
        }
        return ret;
    }

    /**
     * Leaves every slot unset: head, table and block are null and semantic_info is empty until the
     * setters fill them, which is how read uses this constructor.
     */
    public PersonReasoning(T entity_type) {
        this.entity_type = entity_type;

    }

    /**
     * Fills the type and all three required slots at once; semantic_info still starts empty and
     * can only be set through setSemanticInfo.
     */
    public PersonReasoning(T entity_type, Slot<String> head, Slot<Map<String, String>> table, Slot<String> block) {
        this.entity_type = entity_type;

        this.head = head;

        this.table = table;

        this.block = block;

    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field, so the type is whatever read, a constructor or setEntityType
        // put there. It is null after the no-arg constructor until setEntityType runs.
        return this.entity_type;
    }

    @Required
    public Slot<String> getBlock() {
        return block;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getHead() {
        return head;
    }

    /**
     * Returns the wrapper, not the slot, so an absent semantic_info shows up as an empty Optional.
     */
    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return semantic_info;
    }

    @Required
    public Slot<Map<String, String>> getTable() {
        return table;
    }

    @Required
    public PersonReasoning setBlock(Slot<String> block) {
        this.block = block;
        return this;
    }

    @Required
    public PersonReasoning setEntityType(T entity_type) {
        // Changing the type here also changes what write emits, because write builds its base node
        // from this field.
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public PersonReasoning setHead(Slot<String> head) {
        this.head = head;
        return this;
    }

    public PersonReasoning setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        // Replaces the whole wrapper; an earlier slot is discarded, not merged.
        this.semantic_info = Optional.ofNullable(semantic_info);
        return this;
    }

    @Required
    public PersonReasoning setTable(Slot<Map<String, String>> table) {
        this.table = table;
        return this;
    }


    /**
     * Has no fields: read ignores the node it is given, and write always returns a new, empty
     * ObjectNode, so two instances differ only by their class.
     */
    public static class reverseLookup implements EntityType {


        public static reverseLookup read(JsonNode node) {
            reverseLookup ret = new reverseLookup();

            return ret;
        }

        public static ObjectNode write(reverseLookup f) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }

    }

    /**
     * Same empty shape as reverseLookup: no fields, read ignores the node, and write returns a new
     * empty ObjectNode.
     */
    public static class multiHop implements EntityType {


        public static multiHop read(JsonNode node) {
            multiHop ret = new multiHop();

            return ret;
        }

        public static ObjectNode write(multiHop f) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }

    }

    /**
     * Same empty shape as reverseLookup; read and write carry no data beyond the class itself.
     */
    public static class existenceAndWhetherOrNot implements EntityType {


        public static existenceAndWhetherOrNot read(JsonNode node) {
            existenceAndWhetherOrNot ret = new existenceAndWhetherOrNot();

            return ret;
        }

        public static ObjectNode write(existenceAndWhetherOrNot f) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }

    }

}
