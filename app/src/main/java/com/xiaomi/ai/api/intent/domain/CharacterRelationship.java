/*
 * Models a relationship between two artists. start and end are required Miai.Artist slots,
 * relations is a required Knowledge.Relation slot, and two optional slots hold common relation
 * entities and semantic info. read fills the three required slots unconditionally and the optional
 * ones only when their keys exist. write mirrors this: it always emits the three required keys and
 * adds an optional key only when its Optional is present. No entity_type is stored, so
 * resolveEntityType supplies a new general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class CharacterRelationship<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The three required slots are plain fields, not Optional. They stay null until the
     * three-argument constructor, read or their setters assign them.
     */
    @Required
    private Slot<Miai.Artist> start;

    @Required
    private Slot<Miai.Artist> end;

    @Required
    private Slot<Knowledge.Relation> relations;

    /**
     * Optional slots start empty and become present only through their setters.
     */
    private Optional<Slot<Knowledge.RelationEntity>> common_relation_entities = Optional.empty();

    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    public CharacterRelationship() {
    }

    public CharacterRelationship(Slot<Miai.Artist> start, Slot<Miai.Artist> end, Slot<Knowledge.Relation> relations) {
        this.start = start;
        this.end = end;
        this.relations = relations;
    }

    /**
     * Required keys are fetched with node.get and no has check. If the node lacks "end", for
     * example, Jackson's get returns null and that null is what readSlot receives.
     */
    public static CharacterRelationship read(JsonNode node, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CharacterRelationship entity = new CharacterRelationship();

        Slot<Miai.Artist> start = IntentUtils.readSlot(node.get("start"), Miai.Artist.class);
        entity.setStart(start);

        Slot<Miai.Artist> end = IntentUtils.readSlot(node.get("end"), Miai.Artist.class);
        entity.setEnd(end);

        Slot<Knowledge.Relation> relations = IntentUtils.readSlot(node.get("relations"), Knowledge.Relation.class);
        entity.setRelations(relations);

        if (node.has("common_relation_entities")) {
            Slot<Knowledge.RelationEntity> common_relation_entities = IntentUtils.readSlot(node.get("common_relation_entities"), Knowledge.RelationEntity.class);
            entity.setCommonRelationEntities(common_relation_entities);
        }

        if (node.has("semantic_info")) {
            Slot<Knowledge.SemanticInfo> semantic_info = IntentUtils.readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class);
            entity.setSemanticInfo(semantic_info);
        }

        return entity;
    }

    /**
     * An instance made with the no-argument constructor whose required slots were never set passes
     * null slots to writeSlot here.
     */
    public static JsonNode write(CharacterRelationship entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        // These fields are declared as Slot rather than Optional, so they need no cast. The
        // optional ones below do need a cast, because the parameter is the raw type.
        node.put("start", IntentUtils.writeSlot(entity.start));
        node.put("end", IntentUtils.writeSlot(entity.end));
        node.put("relations", IntentUtils.writeSlot(entity.relations));

        if (entity.common_relation_entities.isPresent()) {
            node.put("common_relation_entities", IntentUtils.writeSlot((Slot) entity.common_relation_entities.get()));
        }

        if (entity.semantic_info.isPresent()) {
            node.put("semantic_info", IntentUtils.writeSlot((Slot) entity.semantic_info.get()));
        }

        return node;
    }

    /**
     * Required getters return the field directly, so they give null if it was never set. Optional
     * getters return the Optional, which is empty when unset.
     */
    public Optional<Slot<Knowledge.RelationEntity>> getCommonRelationEntities() {
        return common_relation_entities;
    }

    @Required
    public Slot<Miai.Artist> getEnd() {
        return end;
    }

    @Required
    public Slot<Knowledge.Relation> getRelations() {
        return relations;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return semantic_info;
    }

    @Required
    public Slot<Miai.Artist> getStart() {
        return start;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Optional setters wrap the slot with Optional.of, while required setters assign it directly.
     * All of them return this for chaining.
     */
    public CharacterRelationship setCommonRelationEntities(Slot<Knowledge.RelationEntity> common_relation_entities) {
        this.common_relation_entities = Optional.of(common_relation_entities);
        return this;
    }

    @Required
    public CharacterRelationship setEnd(Slot<Miai.Artist> end) {
        this.end = end;
        return this;
    }

    @Required
    public CharacterRelationship setRelations(Slot<Knowledge.Relation> relations) {
        this.relations = relations;
        return this;
    }

    public CharacterRelationship setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.of(semantic_info);
        return this;
    }

    @Required
    public CharacterRelationship setStart(Slot<Miai.Artist> start) {
        this.start = start;
        return this;
    }
}
