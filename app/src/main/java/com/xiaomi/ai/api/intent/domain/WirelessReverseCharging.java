/*
 * Converts a wirelessReverseCharging intent entity to and from JSON. Its one nested type, setting,
 * has no fields, so setting.read returns a new setting and setting.write returns an empty
 * ObjectNode. The outer read resolves the entity type through IntentUtils.readEntityType using the
 * given prefix. The outer write returns that type's JSON cast to ObjectNode, with nothing added to
 * it.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 意图实体类：wirelessReverseCharging。
 */
public class WirelessReverseCharging<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 意图实体类：wirelessReverseCharging下实体类型：setting。
     */
    public static class setting implements EntityType{
        /**
         * Returns a new setting whatever json holds, since the type has no slots.
         */
        public static setting  read(JsonNode json) {
            setting _setting = new setting();

            return _setting;
        }

        /**
         * Always produces {}, because setting holds no data.
         */
        public static ObjectNode  write(setting _setting) {

            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * No other field is read; the entity consists only of its type.
     */
    public static WirelessReverseCharging read(JsonNode json, Optional<String> jdbcPerfix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WirelessReverseCharging entity = new WirelessReverseCharging(IntentUtils.
                readEntityType(json, "WirelessReverseCharging", jdbcPerfix));
        return entity;
    }

    /**
     * The output is only the entity type's JSON; unlike Weibo, there is no package_name to add.
     */
    public static JsonNode write(WirelessReverseCharging entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return json;
    }

    /**
     * Set by the one-argument constructor, setEntityType or read; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public WirelessReverseCharging() {}
    public WirelessReverseCharging(T entity_type) {
        this.entity_type = entity_type;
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
    public WirelessReverseCharging setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
     }
}
