/*
 * Models the book intent entity and the entity types it can resolve to, with JSON conversion
 * through Jackson trees. Book.read resolves its entity type under the name "Book", constructs the
 * instance with it, and adds the optional type slot. Book.write starts from the entity-type node
 * and adds type when present. The nested author, name and tag types each wrap one required String
 * slot under the key "name". combination holds five optional String slots. Each nested type fills
 * a new instance through its setters in read and rebuilds the matching object node in write.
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

public class Book<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Wraps a single required String slot stored under the JSON key "name". The one-argument
     * constructor fills it directly, while read uses the no-argument constructor and then setName.
     */
    public static class author implements EntityType {
        @Required
        private Slot<String> name;

        public author(Slot<String> value) {
            this.name = value;
        }

        /**
         * "name" is read with no data.has check, so setName always runs with whatever readSlot
         * returns for data.get("name").
         */
        public static author read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            author entity = new author();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }
        /**
         * Writes "name" unconditionally onto a new node, so the output always has exactly that one
         * key.
         */
        public static ObjectNode write(author value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.set("name", IntentUtils.writeSlot(value.name));
            return data;
        }

        public author() {}

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        /**
         * Stores the slot as given; unlike the Optional setters in combination, null stays null.
         */
        @Required
        public author setName(Slot<String> value) {
            this.name = value;
            return this;
        }
    }

    /**
     * All five String slots are optional. Each key is read only when data.has holds and written only
     * when c() holds.
     */
    public static class combination implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        /**
         * This is a String slot, not the nested author type; only the word is shared.
         */
        private Optional<Slot<String>> author = Optional.empty();
        private Optional<Slot<String>> character = Optional.empty();
        private Optional<Slot<String>> keyword = Optional.empty();

        public static combination read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination entity = new combination();
            if (data.has("name")) {
                entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            }
            if (data.has("tag")) {
                entity.setTag(IntentUtils.readSlot(data.get("tag"), String.class));
            }
            if (data.has("author")) {
                entity.setAuthor(IntentUtils.readSlot(data.get("author"), String.class));
            }
            if (data.has("character")) {
                entity.setCharacter(IntentUtils.readSlot(data.get("character"), String.class));
            }
            if (data.has("keyword")) {
                entity.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class));
            }
            return entity;
        }
        /**
         * Keys are set in the fixed order name, tag, author, character, keyword. Because Jackson
         * object nodes keep insertion order, the output follows that order whatever the input
         * order was.
         */
        public static ObjectNode write(combination value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                data.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            if (value.tag.isPresent()) {
                data.set("tag", IntentUtils.writeSlot(value.tag.get()));
            }
            if (value.author.isPresent()) {
                data.set("author", IntentUtils.writeSlot(value.author.get()));
            }
            if (value.character.isPresent()) {
                data.set("character", IntentUtils.writeSlot(value.character.get()));
            }
            if (value.keyword.isPresent()) {
                data.set("keyword", IntentUtils.writeSlot(value.keyword.get()));
            }
            return data;
        }

        public combination() {}

        public Optional<Slot<String>> getAuthor() {
            return this.author;
        }

        public Optional<Slot<String>> getCharacter() {
            return this.character;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public combination setAuthor(Slot<String> value) {
            this.author = Optional.ofNullable(value);
            return this;
        }

        public combination setCharacter(Slot<String> value) {
            this.character = Optional.ofNullable(value);
            return this;
        }

        public combination setKeyword(Slot<String> value) {
            this.keyword = Optional.ofNullable(value);
            return this;
        }

        /**
         * Every setter in combination wraps its argument in Optional.ofNullable, so null clears
         * the field and write then skips that key.
         */
        public combination setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }

        public combination setTag(Slot<String> value) {
            this.tag = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Same shape as author: a required String slot under "name", filled by read through setName.
     */
    public static class name implements EntityType {
        @Required
        private Slot<String> name;

        public name(Slot<String> value) {
            this.name = value;
        }

        public static name read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            name entity = new name();
            // As in author, the required slot is read without a data.has check.
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }
        public static ObjectNode write(name value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.set("name", IntentUtils.writeSlot(value.name));
            return data;
        }

        public name() {}

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public name setName(Slot<String> value) {
            this.name = value;
            return this;
        }
    }

    /**
     * Same shape as author and name; only the class differs.
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag(Slot<String> value) {
            this.name = value;
        }

        public static tag read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag entity = new tag();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }
        /**
         * Like the other single-slot types, always emits exactly one "name" key.
         */
        public static ObjectNode write(tag value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.set("name", IntentUtils.writeSlot(value.name));
            return data;
        }

        public tag() {}

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public tag setName(Slot<String> value) {
            this.name = value;
            return this;
        }
    }

    /**
     * Apart from the entity type, type is the only key read, and only when data.has("type") holds.
     */
    public static Book read(JsonNode data, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Book intentionEntity = new Book(
            IntentUtils.readEntityType(data, "Book", entityType)
        );
        if (data.has("type")) {
            intentionEntity.setType(IntentUtils.readSlot(data.get("type"), String.class));
        }
        return intentionEntity;
    }
    public static JsonNode write(Book value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // type is added onto the entity-type node, so the cast to ObjectNode must hold for every T
        // written here.
        ObjectNode data = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        if (value.type.isPresent()) {
            data.set("type", IntentUtils.writeSlot((Slot) value.type.get()));
        }
        return data;
    }

    /**
     * Null after the no-argument constructor until setEntityType runs. resolveEntityType and write
     * both read this field directly.
     */
    @Required
    private T entity_type;
    /**
     * Optional String slot under the key "type". It stays empty until read finds the key or
     * setType receives a non-null slot.
     */
    private Optional<Slot<String>> type = Optional.empty();

    public Book() { }
    public Book(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity type rather than creating one, so it reflects the latest
     * setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    public Optional<Slot<String>> getType() {
        return this.type;
    }
    /**
     * Returns this so it can be chained with setType.
     */
    @Required
    public Book setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    /**
     * Passing null stores Optional.empty(), so write then leaves out "type".
     */
    public Book setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

}
