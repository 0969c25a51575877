/*
 * Converts a QQUser intent, whose only content is a required name string slot, to and from Jackson
 * JSON. read pulls name from the node and write emits an object holding just that field, so unlike
 * QQMusic no entity type is parsed or written. resolveEntityType makes up for the missing field by
 * building a general value on each call.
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

public class QQUser<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> name;

    public QQUser() {}

    /**
     * The optional argument is not used. A missing "name" key makes get return null, which is
     * passed straight to readSlot.
     */
    public static QQUser read(JsonNode node, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        QQUser ret = new QQUser();
        ret.setName(IntentUtils.readSlot(node.get("name"), String.class));
        return ret;
    }

    public static JsonNode write(QQUser instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        objectNode.set("name", IntentUtils.writeSlot(instance.name));
        return objectNode;
    }

    public QQUser(Slot<String> name) {
        this.name = name;
    }

    // No entity type is stored here, so a general one stands in.
    @Override
    protected T resolveEntityType() {
        // Each call builds a fresh general instance, so two calls never return the same object.
        return (T)new general();
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    /**
     * Returns this for chaining, as read uses after the no-argument constructor.
     */
    @Required
    public QQUser setName(Slot<String> name) {
        this.name = name;
        return this;
    }
}
