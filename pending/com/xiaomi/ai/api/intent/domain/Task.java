package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Task entity with optional content, duration and datetime and a required entity_type.
 */
public class Task<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> content;
    private Optional<Slot<Miai.Duration>> duration;
    private Optional<Slot<Miai.Datetime>> datetime;
    @Required private T entity_type;

    /**
     * Both constructors start all three optional fields at Optional.empty(). read keeps that value for any
     * key whose node.v check is false.
     */
    public Task() {
        this.content = Optional.empty();
        this.duration = Optional.empty();
        this.datetime = Optional.empty();
    }

    public Task(T entityType) {
        this.content = Optional.empty();
        this.duration = Optional.empty();
        this.datetime = Optional.empty();
        this.entity_type = entityType;
    }

    @Override
    protected T __1() {
        return entity_type;
    }

    public Optional<Slot<String>> getContent() {
        return content;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Task setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    public Task setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public Task setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    @Required
    public Task setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * The entity type is resolved first, under the label "Task". Each optional key is then read
     * only when node.v for it is true.
     */
    public static Task read(m_2 node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Task<?> entity = new Task(IntentUtils.readEntityType(node, "Task", entity_type));
        if (node.v("content")) {
            entity.setContent(IntentUtils.readSlot(node.t("content"), String.class));
        }
        if (node.v("duration")) {
            entity.setDuration(IntentUtils.readSlot(node.t("duration"), Miai.Duration.class));
        }
        if (node.v("datetime")) {
            entity.setDatetime(IntentUtils.readSlot(node.t("datetime"), Miai.Datetime.class));
        }
        return entity;
    }

    public static m_2 write(Task entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassCastException unless writeEntityType returns an r_2. Keys are added in
        // content, duration, datetime order, each only when its c() check holds.
        r_2 node = (r_2) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.content.isPresent()) {
            node.Q("content", IntentUtils.writeSlot((Slot<String>) entity.content.get()));
        }
        if (entity.duration.isPresent()) {
            node.Q("duration", IntentUtils.writeSlot((Slot<Miai.Duration>) entity.duration.get()));
        }
        if (entity.datetime.isPresent()) {
            node.Q("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.datetime.get()));
        }
        return node;
    }
}
