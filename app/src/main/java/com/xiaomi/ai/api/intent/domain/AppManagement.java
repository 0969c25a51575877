/*
 * Holds nothing but its entity type. read resolves that type through IntentUtils.readEntityType
 * under the name "AppManagement", and write hands it to IntentUtils.writeEntityType without adding
 * keys of its own. The two nested variants, __default and permission, hold no slots, so their read
 * ignores the node and their write returns an empty object.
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

public class AppManagement<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead.
     */
    public AppManagement() {
    }

    public static AppManagement read(final JsonNode json, final Optional<String> builtin_namespace)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        AppManagement result = new AppManagement(IntentUtils.readEntityType(
                json, "AppManagement", builtin_namespace));
        return result;
    }

    public static JsonNode write(final AppManagement value)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // The cast requires writeEntityType to return an object node; the result is returned with
        // no further keys.
        ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return obj;
    }

    public AppManagement(final T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored variant, which setEntityType can replace after construction.
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public AppManagement setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Neither nested variant reads or writes any key, so they are told apart only by class.
     */
    public static class __default implements EntityType {
        public __default() {
        }

        public static AppManagement.__default read(final JsonNode json) {
            AppManagement.__default result = new AppManagement.__default();
            return result;
        }

        public static ObjectNode write(final AppManagement.__default value) {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            return obj;
        }
    }

    public static class permission implements EntityType {
        public permission() {
        }

        public static AppManagement.permission read(final JsonNode json) {
            AppManagement.permission result = new AppManagement.permission();
            return result;
        }

        public static ObjectNode write(final AppManagement.permission value) {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            return obj;
        }
    }
}
