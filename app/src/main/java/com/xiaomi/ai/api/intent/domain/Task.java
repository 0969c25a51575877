/*
 * Models a task intent with optional content, duration and datetime slots plus a required entity
 * type of the generic type T, and converts it to and from Jackson JSON trees. read resolves the
 * type value through IntentUtils.readEntityType and builds the entity with it, then sets only the
 * slots whose keys exist in the node. write begins from the object that
 * IntentUtils.writeEntityType produces and appends each slot that is present. Setters return this,
 * so calls can be chained.
 */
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

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Task<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> content;
    private Optional<Slot<Miai.Duration>> duration;
    private Optional<Slot<Miai.Datetime>> datetime;
    /**
     * Stays null after the no-arg constructor until setEntityType runs; resolveEntityType and
     * getEntityType return it as is.
     */
    @Required private T entity_type;

    /**
     * Both constructors start all three optional fields at Optional.empty(). read keeps that value for any
     * key whose node.has check is false.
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
    protected T resolveEntityType() {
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
        // ofNullable turns a null argument into an empty slot, so setContent(null) clears content
        // and write omits its key.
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
     * only when node.has for it is true.
     */
    public static Task read(JsonNode node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Keys are checked in content, duration, datetime order, but because each is independent,
        // any subset present in the node gives the same result whatever its JSON order.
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
        // Missing slots produce no key at all. For example, a task with only duration set writes
        // the type's keys plus "duration".
        if (entity.content.isPresent()) {
            node.set("content", IntentUtils.writeSlot((Slot<String>) entity.content.get()));
        }
        if (entity.duration.isPresent()) {
            node.set("duration", IntentUtils.writeSlot((Slot<Miai.Duration>) entity.duration.get()));
        }
        if (entity.datetime.isPresent()) {
            node.set("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.datetime.get()));
        }
        return node;
    }
}
