/*
 * Converts a xiGuaVideo intent entity to and from Jackson JSON trees. The nested page type carries
 * an optional name slot, which is copied only when present. The outer read resolves the entity
 * type through IntentUtils.readEntityType and then reads package_name from the top level of the
 * same json. The outer write starts from the entity type's JSON and adds package_name beside its
 * fields.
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
 * 意图实体类：xiGuaVideo。
 */
public class XiGuaVideo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 意图实体类：xiGuaVideo下实体类型：page。
     */
    public static class page implements EntityType{

        /**
         * Starts empty, so write can test isPresent; it stays empty when json lacks a name key.
         */
        private Optional<Slot<String>> name;

        public page(){
            this.name = Optional.empty();
        }
        /**
         * Reads only the name key. For {} the page has no name; otherwise the value becomes a
         * String slot.
         */
        public static page  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            page _page = new page();
            if (json.has("name")){
                _page.setName(IntentUtils.readSlot(
                        json.get("name"),
                        String.class));
            }

            return _page;
        }

        /**
         * Emits name only when present, so a page read from {} writes back as {}.
         */
        public static ObjectNode  write(page _page) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

                ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
                if (_page.name.isPresent()){
                    jsonNode.put("name",
                            IntentUtils.writeSlot(_page.name.get()));
                }
                return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * Wraps the slot so getName reports it present, and returns this for chaining.
         */
        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * The entity type is resolved by IntentUtils.readEntityType from the name "XiGuaVideo" and
     * jdbcPerfix, and package_name is then read unconditionally.
     */
    public static XiGuaVideo read(JsonNode json, Optional<String> jdbcPerfix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        XiGuaVideo entity = new XiGuaVideo(IntentUtils.
                readEntityType(json, "XiGuaVideo", jdbcPerfix));
        entity.setPackageName(IntentUtils.readSlot(json.get("package_name"), String.class));
        return entity;
    }

    /**
     * Casts the type's JSON to ObjectNode so that package_name can be put into the same object.
     */
    public static JsonNode write(XiGuaVideo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        json.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return json;
    }

    /**
     * Set by either constructor with arguments or by setEntityType; returned by resolveEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Always written by write, even when it was never set.
     */
    @Required
    private Slot<String> package_name;

    /**
     * Leaves both required fields null until the chained setters or read fill them.
     */
    public XiGuaVideo() {}

    public XiGuaVideo(T entity_type) {
        this.entity_type = entity_type;
    }

    public XiGuaVideo(T entity_type, Slot<String> package_name) {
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
    public XiGuaVideo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
     }

    @Required
    public XiGuaVideo setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
     }
}
