/*
 * Holds a Notification intention whose payload is one entity_type value and converts it to and
 * from Jackson trees. read takes the entity type from IntentUtils.readEntityType, given the input,
 * the literal "Notification" and the intent name. write hands the stored value to
 * IntentUtils.writeEntityType. The one nested type shown, folder, carries no data.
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

public class Notification<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Null after the no-argument constructor until setEntityType or the one-argument constructor
     * fills it.
     */
    @Required
    private T entity_type;

    public Notification() {
    }

    public Notification(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored value unchanged, including null when nothing was set.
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
    public Notification setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * The fixed domain name passed here is "Notification"; the declared reflection exceptions are
     * passed to the caller unhandled.
     */
    public static Notification read(JsonNode input, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Notification intention = new Notification(IntentUtils.readEntityType(input, "Notification", intentName));
        return intention;
    }

    /**
     * The cast throws ClassCastException if writeEntityType returns a non-object node, and a null
     * output throws NullPointerException.
     */
    public static JsonNode write(Notification output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(output.entity_type);
        return objectNode;
    }


    /**
     * A data-free entity type: read ignores its input, even null, and write returns a new empty
     * object.
     */
    public static class folder implements EntityType {

        public static folder read(JsonNode input){
            folder output = new folder();
            return output;
        }

        public static ObjectNode write(folder input){
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
