package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import lc.a;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Task entity with optional content, duration and datetime and a required entity_type.
 */
public class Task<T extends EntityType> extends IntentionEntity<T, general> {
    private a<Slot<String>> content;
    private a<Slot<Miai.Duration>> duration;
    private a<Slot<Miai.Datetime>> datetime;
    @Required private T entity_type;

    /**
     * Both constructors start all three optional fields at a.a(). read keeps that value for any
     * key whose node.has check is false.
     */
    public Task() {
        this.content = a.a();
        this.duration = a.a();
        this.datetime = a.a();
    }

    public Task(T entityType) {
        this.content = a.a();
        this.duration = a.a();
        this.datetime = a.a();
        this.entity_type = entityType;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public a<Slot<String>> getContent() {
        return content;
    }

    public a<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public a<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Task setContent(Slot<String> content) {
        this.content = a.e(content);
        return this;
    }

    public Task setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = a.e(datetime);
        return this;
    }

    public Task setDuration(Slot<Miai.Duration> duration) {
        this.duration = a.e(duration);
        return this;
    }

    @Required
    public Task setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * The entity type is resolved first, under the label "Task". Each optional key is then read
     * only when node.has for it is true.
     */
    public static Task read(JsonNode node, a<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Task<?> entity = new Task(IntentUtils.readEntityType(node, "Task", entity_type));
        if (node.has("content")) {
            entity.setContent(IntentUtils.readSlot(node.get("content"), String.class));
        }
        if (node.has("duration")) {
            entity.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        if (node.has("datetime")) {
            entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Task entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassCastException unless writeEntityType returns an ObjectNode. Keys are added in
        // content, duration, datetime order, each only when its c() check holds.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.content.c()) {
            node.set("content", IntentUtils.writeSlot((Slot<String>) entity.content.b()));
        }
        if (entity.duration.c()) {
            node.set("duration", IntentUtils.writeSlot((Slot<Miai.Duration>) entity.duration.b()));
        }
        if (entity.datetime.c()) {
            node.set("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.datetime.b()));
        }
        return node;
    }
}
