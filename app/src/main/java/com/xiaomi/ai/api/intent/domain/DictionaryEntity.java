/*
 * Converts a DictionaryEntity to and from a JSON object. read builds the instance from the entity
 * type that IntentUtils.readEntityType returns, then copies in each of six optional string slots
 * whose key is present. write starts from the object IntentUtils.writeEntityType produces for the
 * stored type and adds only the slots that are present. The nested classes implement EntityType
 * and are used for T; each has a static read and write, where some carry a required name slot and
 * the rest hold no data and write an empty object. Setters return this, so calls can be chained.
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

public class DictionaryEntity<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required entity type; the no-argument constructor leaves it null until setEntityType runs,
     * and both resolveEntityType and write read this field directly.
     */
    @Required
    private T entity_type;

    /**
     * Each optional slot starts empty so that write omits its key. A setter wraps its argument in
     * Optional.of, and nothing in this class turns a present slot back to empty.
     */
    private Optional<Slot<String>> regex=Optional.empty();

    private Optional<Slot<String>> dictionary_type=Optional.empty();

    private Optional<Slot<String>> query_pinyin=Optional.empty();

    private Optional<Slot<String>> property=Optional.empty();

    private Optional<Slot<String>> entity_transform=Optional.empty();

    private Optional<Slot<String>> prefix=Optional.empty();

    /**
     * Leaves the type unset and every slot empty, so the caller must supply the type with
     * setEntityType before write or resolveEntityType depend on it.
     */
    public DictionaryEntity() {
    }

    /**
     * Parses the type first, passing this class's name and the caller's optional type hint to
     * IntentUtils.readEntityType, then tests each optional key with has so an absent key leaves
     * its slot empty instead of being read. Example: an object whose only slot keys are regex and
     * prefix yields an instance with those two slots present and the other four empty. The return
     * type is raw, so callers get an unparameterized DictionaryEntity.
     */
    public static DictionaryEntity read(JsonNode value, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DictionaryEntity result = new DictionaryEntity<>(IntentUtils.readEntityType(value, "DictionaryEntity", type));
        if (value.has("regex")) {
            result.setRegex(IntentUtils.readSlot(value.get("regex"), String.class));
        }
        if (value.has("dictionary_type")) {
            result.setDictionaryType(IntentUtils.readSlot(value.get("dictionary_type"), String.class));
        }
        if (value.has("query_pinyin")) {
            result.setQueryPinyin(IntentUtils.readSlot(value.get("query_pinyin"), String.class));
        }
        if (value.has("property")) {
            result.setProperty(IntentUtils.readSlot(value.get("property"), String.class));
        }
        if (value.has("entity_transform")) {
            result.setEntityTransform(IntentUtils.readSlot(value.get("entity_transform"), String.class));
        }
        if (value.has("prefix")) {
            result.setPrefix(IntentUtils.readSlot(value.get("prefix"), String.class));
        }
        return result;
    }

    /**
     * Mirrors read. The entity type's JSON becomes the base object and must be an ObjectNode or
     * the cast throws ClassCastException. Each present slot is then added into that same object
     * under the key read looks for, so the slot keys sit beside the entity type's own keys.
     * Because value is a raw DictionaryEntity, get returns Object, hence the explicit Slot<String>
     * casts.
     */
    public static JsonNode write(DictionaryEntity value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        if (value.regex.isPresent()) {
            result.set("regex", IntentUtils.writeSlot((Slot<String>)value.regex.get()));
        }
        if (value.dictionary_type.isPresent()) {
            result.set("dictionary_type", IntentUtils.writeSlot((Slot<String>)value.dictionary_type.get()));
        }
        if (value.query_pinyin.isPresent()) {
            result.set("query_pinyin", IntentUtils.writeSlot((Slot<String>)value.query_pinyin.get()));
        }
        if (value.property.isPresent()) {
            result.set("property", IntentUtils.writeSlot((Slot<String>)value.property.get()));
        }
        if (value.entity_transform.isPresent()) {
            result.set("entity_transform", IntentUtils.writeSlot((Slot<String>)value.entity_transform.get()));
        }
        if (value.prefix.isPresent()) {
            result.set("prefix", IntentUtils.writeSlot((Slot<String>)value.prefix.get()));
        }
        return result;
    }

    public DictionaryEntity(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Supplies the superclass with the stored type; it returns null if the no-argument constructor
     * was used and setEntityType was never called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDictionaryType() {
        return this.dictionary_type;
    }

    public Optional<Slot<String>> getEntityTransform() {
        return this.entity_transform;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getPrefix() {
        return this.prefix;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    public Optional<Slot<String>> getQueryPinyin() {
        return this.query_pinyin;
    }

    public Optional<Slot<String>> getRegex() {
        return this.regex;
    }

    /**
     * Marks the slot present by wrapping it; every optional setter below follows this pattern and
     * returns this for chaining.
     */
    public DictionaryEntity setDictionaryType(final Slot<String> dictionary_type) {
        this.dictionary_type = Optional.of(dictionary_type);
        return this;
    }

    public DictionaryEntity setEntityTransform(final Slot<String> entity_transform) {
        this.entity_transform = Optional.of(entity_transform);
        return this;
    }

    /**
     * Assigns the type directly rather than through Optional, because it is a required field and
     * has no empty state.
     */
    @Required
    public DictionaryEntity setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public DictionaryEntity setPrefix(final Slot<String> prefix) {
        this.prefix = Optional.of(prefix);
        return this;
    }

    public DictionaryEntity setProperty(final Slot<String> property) {
        this.property = Optional.of(property);
        return this;
    }

    public DictionaryEntity setQueryPinyin(final Slot<String> query_pinyin) {
        this.query_pinyin = Optional.of(query_pinyin);
        return this;
    }

    public DictionaryEntity setRegex(final Slot<String> regex) {
        this.regex = Optional.of(regex);
        return this;
    }

    /**
     * Entity type holding one required name slot. Unlike the outer optional slots, read fetches
     * name without a has check, and write always emits it.
     */
    public static class tag implements EntityType
    {
        @Required
        private Slot<String> name;

        public tag(final Slot<String> name) {
            this.name = name;
        }

        /**
         * Builds through the empty constructor and setName, giving the same state the one-argument
         * constructor would.
         */
        public static tag read(final JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag result = new tag();
            result.setName(IntentUtils.readSlot(value.get("name"), String.class));
            return result;
        }

        /**
         * Creates a fresh object from the shared IntentUtils.objectMapper holding only the name
         * key.
         */
        public static ObjectNode write(final tag value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.set("name", IntentUtils.writeSlot(value.name));
            return result;
        }

        public tag() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public tag setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Entity type with no fields: read ignores its input and write emits an empty object, so
     * instances differ only by class.
     */
    public static class structure implements EntityType
    {
        public static structure read(final JsonNode value) {
            return new structure();
        }

        public static ObjectNode write(final structure value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as tag: one required name slot, read without a presence check and always written.
     */
    public static class relatedWordsGroupSentence implements EntityType
    {
        @Required
        private Slot<String> name;

        public relatedWordsGroupSentence(final Slot<String> name) {
            this.name = name;
        }

        public static relatedWordsGroupSentence read(final JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            relatedWordsGroupSentence result = new relatedWordsGroupSentence();
            result.setName(IntentUtils.readSlot(value.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final relatedWordsGroupSentence value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.set("name", IntentUtils.writeSlot(value.name));
            return result;
        }

        public relatedWordsGroupSentence() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public relatedWordsGroupSentence setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as tag: a single required name slot, read unconditionally and written under the
     * key name.
     */
    public static class radical implements EntityType
    {
        @Required
        private Slot<String> name;

        public radical(final Slot<String> name) {
            this.name = name;
        }

        public static radical read(final JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            radical result = new radical();
            result.setName(IntentUtils.readSlot(value.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final radical value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.set("name", IntentUtils.writeSlot(value.name));
            return result;
        }

        public radical() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public radical setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Field-less entity type; every instance reads and writes identically.
     */
    public static class positionX implements EntityType
    {
        public static positionX read(final JsonNode value) {
            return new positionX();
        }

        public static ObjectNode write(final positionX value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as tag, with one required name slot kept under the key name.
     */
    public static class portion implements EntityType
    {
        @Required
        private Slot<String> name;

        public portion(final Slot<String> name) {
            this.name = name;
        }

        public static portion read(final JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            portion result = new portion();
            result.setName(IntentUtils.readSlot(value.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final portion value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.set("name", IntentUtils.writeSlot(value.name));
            return result;
        }

        public portion() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public portion setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Field-less entity type: read returns a new instance whatever the input, and write returns an
     * empty object.
     */
    public static class includeXnY implements EntityType
    {
        public static includeXnY read(final JsonNode value) {
            return new includeXnY();
        }

        public static ObjectNode write(final includeXnY value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like includeXnY.
     */
    public static class includeXY implements EntityType
    {
        public static includeXY read(final JsonNode value) {
            return new includeXY();
        }

        public static ObjectNode write(final includeXY value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like includeXnY.
     */
    public static class includeXInXY implements EntityType
    {
        public static includeXInXY read(final JsonNode value) {
            return new includeXInXY();
        }

        public static ObjectNode write(final includeXInXY value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like includeXnY.
     */
    public static class includeSynonym implements EntityType
    {
        public static includeSynonym read(final JsonNode value) {
            return new includeSynonym();
        }

        public static ObjectNode write(final includeSynonym value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like includeXnY.
     */
    public static class includeNumber implements EntityType
    {
        public static includeNumber read(final JsonNode value) {
            return new includeNumber();
        }

        public static ObjectNode write(final includeNumber value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like includeXnY.
     */
    public static class includeAntonym implements EntityType
    {
        public static includeAntonym read(final JsonNode value) {
            return new includeAntonym();
        }

        public static ObjectNode write(final includeAntonym value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like includeXnY.
     */
    public static class idiomCompletion implements EntityType
    {
        public static idiomCompletion read(final JsonNode value) {
            return new idiomCompletion();
        }

        public static ObjectNode write(final idiomCompletion value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as tag: a required name slot, read unconditionally and always written.
     */
    public static class frame implements EntityType
    {
        @Required
        private Slot<String> name;

        public frame(final Slot<String> name) {
            this.name = name;
        }

        public static frame read(final JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            frame result = new frame();
            result.setName(IntentUtils.readSlot(value.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final frame value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.set("name", IntentUtils.writeSlot(value.name));
            return result;
        }

        public frame() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public frame setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Field-less entity type; its JSON form is an empty object.
     */
    public static class chineseIdiom implements EntityType
    {
        public static chineseIdiom read(final JsonNode value) {
            return new chineseIdiom();
        }

        public static ObjectNode write(final chineseIdiom value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
