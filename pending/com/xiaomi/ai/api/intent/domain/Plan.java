package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Plan carries only its required entity type and has no slots.
 */
public class Plan<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public Plan() {
    }

    public static Plan read(m_2 jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reading consists only of the entity type, under the domain name "Plan".
        return new Plan<>(IntentUtils.readEntityType(jsonNode, "Plan", entityTypeNames));
    }

    public static m_2 write(Plan obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The output is just the entity-type node. The cast fails if that node is not an r_2.
        r_2 node = (r_2) IntentUtils.writeEntityType(obj.entity_type);
        return node;
    }

    public Plan(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    protected T __1() {
        return this.entity_type;
    }

    @Required
    public Plan setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
}
