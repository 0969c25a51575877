/*
 * Holds a NotificationLight intention with a single entity_type payload and converts it to and
 * from Jackson trees. read builds the intention from IntentUtils.readEntityType, given the input,
 * the literal "NotificationLight" and the intent name. write passes the stored value to
 * IntentUtils.writeEntityType. The nested setting type holds no fields.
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

public class NotificationLight<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Stays null after the no-argument constructor until a value is set.
     */
    @Required
    private T entity_type;

    public NotificationLight() {
    }

    public NotificationLight(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Hands the stored entity type to the base class unchanged, so it is null if none was set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * 获取Required字段（必选属性）
     */
    @Required
    public T getEntityType(){
        return this.entity_type;
    }

    /**
     * 设置Required字段（必选属性）
     */
    @Required
    public NotificationLight setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * readEntityType receives the fixed domain name "NotificationLight"; its declared reflection
     * exceptions are not caught here.
     */
    public static NotificationLight read(JsonNode input, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NotificationLight intention = new NotificationLight(IntentUtils.readEntityType(input, "NotificationLight", intentName));
        return intention;
    }

    /**
     * The cast requires an ObjectNode result; a different JsonNode kind throws ClassCastException,
     * and a null output throws NullPointerException.
     */
    public static JsonNode write(NotificationLight output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(output.entity_type);
        return objectNode;
    }


    /**
     * Holds no data: read returns a new instance whatever the input, and write returns an empty
     * object.
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode input){
            setting output = new setting();
            return output;
        }

        public static ObjectNode write(setting input){
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
