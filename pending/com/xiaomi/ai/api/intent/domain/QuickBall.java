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
 * Intent entity for the QuickBall domain that holds only its required entity type. read and write
 * handle no slots, so its JSON is exactly the entity type's form.
 */
public class QuickBall<T extends EntityType> extends IntentionEntity<T, general> {

    public static QuickBall read(m_2 jsonNode, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new QuickBall(IntentUtils.readEntityType(jsonNode, "QuickBall", entityTypeName));
    }

    public static m_2 write(QuickBall quickBall) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an r_2.
        return (r_2) IntentUtils.writeEntityType(quickBall.entity_type);
    }

    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public QuickBall() {
    }

    public QuickBall(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public QuickBall setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }



    /**
     * Its only entity type. It has no fields, so read ignores the node.
     */
    public static class setting implements EntityType {
        public static setting read(m_2 jsonNode) {
            return new setting();
        }

        public static r_2 write(setting instance) {
            return IntentUtils.objectMapper.t();
        }
    }
}
