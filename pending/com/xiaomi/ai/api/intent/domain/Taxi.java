package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Taxi has no entity_type field. Its only data is the optional user_name.
 */
public class Taxi<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> user_name;

    public Taxi() {
        this.user_name = Optional.empty();
    }

    @Override
    protected T __1() {
        return (T) new general();
    }

    public Optional<Slot<String>> getUserName() {
        return user_name;
    }

    public Taxi setUserName(Slot<String> userName) {
        this.user_name = Optional.ofNullable(userName);
        return this;
    }

    /**
     * The entity_type argument is ignored. user_name keeps its Optional.empty() starting value when
     * node.v("user_name") is false.
     */
    public static Taxi read(m_2 node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Taxi<?> entity = new Taxi();
        if (node.v("user_name")) {
            entity.setUserName(IntentUtils.readSlot(node.t("user_name"), String.class));
        }
        return entity;
    }

    public static m_2 write(Taxi entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a fresh node rather than from writeEntityType, as there is no entity type to
        // write.
        r_2 node = IntentUtils.objectMapper.t();
        if (entity.user_name.isPresent()) {
            node.Q("user_name", IntentUtils.writeSlot((Slot<String>) entity.user_name.get()));
        }
        return node;
    }
}
