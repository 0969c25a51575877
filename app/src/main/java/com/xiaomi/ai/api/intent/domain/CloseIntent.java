/*
 * Converts an intent that carries a typed entity and an optional string keyword slot between
 * Jackson trees and objects. read builds the object from the entity type that IntentUtils resolves
 * for the name "CloseIntent" and default_, then attaches the keyword only when the node has that
 * key. write starts from the entity type's serialized object and adds the keyword back, so a round
 * trip keeps the keyword exactly when it was present. The nested afterEvent and timer types use
 * the same read/write pattern for their single slot, and Event holds the values an afterEvent name
 * slot may take.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class CloseIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;
    /**
     * Starts empty, so write omits "keyword" unless read or setKeyword filled it; no method here
     * resets it to empty.
     */
    private Optional<Slot<String>> keyword = Optional.empty();
    
    public static CloseIntent read(JsonNode m_, Optional<String> default_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CloseIntent tmp_ = new CloseIntent(IntentUtils.readEntityType(m_, "CloseIntent", default_));
        // JsonNode.has is true even for an explicit JSON null, so "keyword": null still goes
        // through readSlot.
        if (m_.has("keyword")) { tmp_.setKeyword(IntentUtils.readSlot(m_.get("keyword"), String.class)); };
        return tmp_;
    }

    public static JsonNode write(CloseIntent<?> namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is serialized first and its node becomes the output object; if
        // writeEntityType returns a node that is not an ObjectNode, this cast throws
        // ClassCastException.
        ObjectNode node_ = (ObjectNode)IntentUtils.writeEntityType(namespace_.entity_type);
        if (namespace_.keyword.isPresent()) { node_.put("keyword", IntentUtils.writeSlot(namespace_.keyword.get())); };
        return node_;
    }

    @Override
    protected T resolveEntityType() {
        // Gives IntentionEntity the entity type set by the constructor or setEntityType; it stays
        // null after the no-argument constructor until setEntityType is called.
        return entity_type;
    }

    public CloseIntent(T entityType) {
        this.entity_type = entityType;
    }

    public CloseIntent() {
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }


    @Required
    public CloseIntent setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }
    
    public CloseIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }
    
    
    public static class afterEvent implements EntityType {

        private Optional<Slot<Event>> name = Optional.empty();
        
        public static afterEvent read(JsonNode m_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            afterEvent tmp_ = new afterEvent();
            // Only the "name" key is read; any other key in m_ is ignored, and a missing key
            // leaves name empty.
            if (m_.has("name")) { tmp_.setName(IntentUtils.readSlot(m_.get("name"), Event.class)); };
            return tmp_;
        }

        public static ObjectNode write(afterEvent namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node_ = IntentUtils.objectMapper.createObjectNode();
            if (namespace_.name.isPresent()) { node_.put("name", IntentUtils.writeSlot(namespace_.name.get())); };
            return node_;
        }

        public Optional<Slot<Event>> getName() {
            return name;
        }

        public CloseIntent.afterEvent setName(Slot<Event> name) {
            this.name = Optional.of(name);
            return this;
        }

    }
    
    public enum Event {
        /**
         * Jackson falls back to this constant for unknown names only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find applies its own fallback
         * regardless.
         */
        @JsonEnumDefaultValue
        Music(1, "Music"),
        Radio(2, "Radio"),
        Album(3, "Album"),
        Playlist(4, "Playlist"),
        Broadcast(5, "Broadcast");

        private int id;
        private String name;

        Event(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /** 根据name查找枚举, 如果未找到, 则返回values()数组中的第1个 */
        public static Event find(String name) {
            // Matches the name field with case-sensitive String.equals: find("Radio") returns
            // Radio, while find("radio"), find("Video") and find(null) match nothing and fall
            // through to the first constant, Music.
            for (Event event : Event.values()) {
                if (event.name.equals(name)) {
                    return event;
                }
            }
            
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        /** 直接根据name查找枚举 */
        public static Event read(String name) {
            // Shares find's fallback, so an unrecognized string is read as Music rather than
            // rejected.
            return find(name);
        }

        public static String write(Event event) {
            // Passing null throws NullPointerException because getName is called on it.
            return event.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    
    public static class timer implements EntityType {

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        
        public static timer read(JsonNode m_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            timer tmp_ = new timer();
            // Mirrors afterEvent.read: duration is set only when the key exists, and its slot
            // value is read as Miai.Duration.
            if (m_.has("duration")) { tmp_.setDuration(IntentUtils.readSlot(m_.get("duration"), Miai.Duration.class)); };
            return tmp_;
        }

        public static ObjectNode write(timer namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node_ = IntentUtils.objectMapper.createObjectNode();
            if (namespace_.duration.isPresent()) { node_.put("duration", IntentUtils.writeSlot(namespace_.duration.get())); };
            return node_;
        }

        public timer() {
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public CloseIntent.timer setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }
    }
}
