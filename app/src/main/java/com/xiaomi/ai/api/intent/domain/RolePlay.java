/*
 * RolePlay holds only a required entity type and no slots. read gets that type from
 * IntentUtils.readEntityType under the name "RolePlay" with the caller's slotTypes and wraps it.
 * write returns the node that writeEntityType builds for it, cast to ObjectNode, with nothing
 * added.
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
 * 角色扮演
 */
public class RolePlay<T extends EntityType>
        extends IntentionEntity<T, general> {


    /**
     * Null after the no-arg constructor until setEntityType is called, and write hands this field
     * to writeEntityType as is.
     */
    @Required
    private T entity_type;

    public RolePlay() {
    }


    public static RolePlay read(JsonNode input, Optional<String> slotTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        RolePlay ret = new RolePlay(IntentUtils.readEntityType(input, "RolePlay", slotTypes));
        return ret;
    }

    public static JsonNode write(final RolePlay entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        return ret;
    }

    public RolePlay(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity type rather than a new general.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required

    public T getEntityType() {
        return entity_type;
    }


    @Required
    public RolePlay setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
