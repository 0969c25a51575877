/*
 * Models an intent entity made of a required entity-type object, a required name slot and six
 * optional string slots, and converts it to and from Jackson JSON trees. The static read first
 * resolves the entity type through IntentUtils.readEntityType and passes it to the constructor. It
 * then fills the name and each optional slot whose key is present. The static write starts from
 * the node IntentUtils.writeEntityType returns and adds the name and each present slot under the
 * same keys. The nested classes implement EntityType, each with its own static read and write, and
 * several carry an optional prefix slot handled the same way.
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

public class EntityFeature<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set by the one- and two-argument constructors or by setEntityType; the no-argument
     * constructor leaves it null, and write passes it straight to IntentUtils.writeEntityType
     * without a check.
     */
    @Required
    private T entity_type;

    /**
     * Assigned only by the two-argument constructor, setName and read; write serializes it with no
     * presence check, unlike the optional fields.
     */
    @Required
    private Slot<String> name;

    /**
     * Each optional slot starts as Optional.empty() so write can test isPresent() instead of null;
     * no setter in the class returns a field to empty once it is set.
     */
    private Optional<Slot<String>> dictionary_type = Optional.empty();

    /**
     * Stored on the outer entity under the key "prefix", independently of the prefix field inside
     * any nested entity type.
     */
    private Optional<Slot<String>> prefix = Optional.empty();

    private Optional<Slot<String>> entity_pinyin = Optional.empty();

    private Optional<Slot<String>> query_pinyin = Optional.empty();

    private Optional<Slot<String>> property = Optional.empty();

    private Optional<Slot<String>> entity_transform = Optional.empty();

    /**
     * 字特征
     */
    public static class wordTroke implements EntityType {
        /**
         * Empty until read finds a "prefix" key or setPrefix is called.
         */
        private Optional<Slot<String>> prefix = Optional.empty();

        /**
         * Builds a fresh instance and sets prefix only when the node has that key, so reading {}
         * yields an instance whose getPrefix() is empty.
         */
        public static wordTroke read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final wordTroke wordTroke = new wordTroke();
            if (node.has("prefix")) {wordTroke.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
            return wordTroke;
        }

        /**
         * Mirror of read: an empty prefix produces an empty object node, and a present one is
         * written under "prefix" through IntentUtils.writeSlot, so a value read from a node with
         * that key is written back under the same key.
         */
        public static ObjectNode write(wordTroke wordTroke) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (wordTroke.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot(wordTroke.prefix.get()));}
            return objectNode;
        }

        public Optional<Slot<String>> getPrefix() {
            return this.prefix;
        }

        /**
         * Wraps the slot in Optional.of and returns this so calls can be chained; nothing in the
         * class clears it again.
         */
        public wordTroke setPrefix(final Slot<String> prefix) {
            this.prefix = Optional.of(prefix);
            return this;
        }
    }

    /**
     * 部首
     */
    public static class wordRadical implements EntityType {
        private Optional<Slot<String>> prefix = Optional.empty();

        /**
         * Same optional-prefix handling as wordTroke.read: the key is looked up only after
         * node.has confirms it.
         */
        public static wordRadical read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final wordRadical wordRadical = new wordRadical();
            if (node.has("prefix")) {wordRadical.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
            return wordRadical;
        }

        public static ObjectNode write(wordRadical wordRadical) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (wordRadical.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot(wordRadical.prefix.get()));}
            return objectNode;
        }

        public Optional<Slot<String>> getPrefix() {
            return this.prefix;
        }

        public wordRadical setPrefix(final Slot<String> prefix) {
            this.prefix = Optional.of(prefix);
            return this;
        }
    }

    /**
     * 词意思
     */
    public static class wordInAnIdiomMeaning implements EntityType {
        /**
         * The only field of this entity type, and it is required; it has no default, so the
         * no-argument constructor leaves it null until setProperty or read assigns it.
         */
        @Required
        private Slot<String> property;

        /**
         * Unlike the prefix-carrying types, property is read without a has() check, so the slot is
         * always taken from node.get("property"), which Jackson returns as null when the key is
         * absent.
         */
        public static wordInAnIdiomMeaning read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final wordInAnIdiomMeaning wordInAnIdiomMeaning = new wordInAnIdiomMeaning();
            wordInAnIdiomMeaning.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
            return wordInAnIdiomMeaning;
        }

        /**
         * Always emits a "property" key, matching read, which always consumes one.
         */
        public static ObjectNode write(wordInAnIdiomMeaning wordInAnIdiomMeaning) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("property", IntentUtils.writeSlot(wordInAnIdiomMeaning.property));
            return objectNode;
        }

        /**
         * Builds a complete instance in one step instead of the no-argument constructor followed
         * by setProperty.
         */
        public wordInAnIdiomMeaning(final Slot<String> property) {
            this.property = property;
        }

        public wordInAnIdiomMeaning() {}

        @Required
        public Slot<String> getProperty() {
            return this.property;
        }

        @Required
        public wordInAnIdiomMeaning setProperty(final Slot<String> property) {
            this.property = property;
            return this;
        }
    }

    /**
     * 同音
     */
    public static class tongyin implements EntityType {
        private Optional<Slot<String>> prefix = Optional.empty();

        /**
         * Same shape as the other prefix readers; only the returned type differs.
         */
        public static tongyin read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final tongyin tongyin = new tongyin();
            if (node.has("prefix")) {tongyin.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
            return tongyin;
        }

        public static ObjectNode write(tongyin tongyin) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (tongyin.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot(tongyin.prefix.get()));}
            return objectNode;
        }

        public Optional<Slot<String>> getPrefix() {
            return this.prefix;
        }

        public tongyin setPrefix(final Slot<String> prefix) {
            this.prefix = Optional.of(prefix);
            return this;
        }
    }

    /**
     * 近义反义
     */
    public static class synonymAntonym implements EntityType {
        /**
         * This entity type carries no data: read ignores the node entirely and write returns an
         * empty object, so every input maps to an equivalent instance.
         */
        public static synonymAntonym read(JsonNode node) {
            final synonymAntonym synonymAntonym = new synonymAntonym();
            return synonymAntonym;
        }

        public static ObjectNode write(synonymAntonym synonymAntonym) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 近义词
     */
    public static class synonym implements EntityType {
        public static synonym read(JsonNode node) {
            final synonym synonym = new synonym();
            return synonym;
        }

        public static ObjectNode write(synonym synonym) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 词的结构
     */
    public static class structure implements EntityType {
        private Optional<Slot<String>> prefix = Optional.empty();

        public static structure read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final structure structure = new structure();
            if (node.has("prefix")) {structure.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
            return structure;
        }

        public static ObjectNode write(structure structure) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (structure.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot(structure.prefix.get()));}
            return objectNode;
        }

        public Optional<Slot<String>> getPrefix() {
            return this.prefix;
        }

        public structure setPrefix(final Slot<String> prefix) {
            this.prefix = Optional.of(prefix);
            return this;
        }
    }

    /**
     * 笔画顺序
     */
    public static class strokeOrders implements EntityType {
        private Optional<Slot<String>> prefix = Optional.empty();

        public static strokeOrders read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final strokeOrders strokeOrders = new strokeOrders();
            if (node.has("prefix")) {strokeOrders.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
            return strokeOrders;
        }

        public static ObjectNode write(strokeOrders strokeOrders) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (strokeOrders.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot(strokeOrders.prefix.get()));}
            return objectNode;
        }

        public Optional<Slot<String>> getPrefix() {
            return this.prefix;
        }

        public strokeOrders setPrefix(final Slot<String> prefix) {
            this.prefix = Optional.of(prefix);
            return this;
        }
    }

    /**
     * 词的出处，无后续属性
     */
    public static class source implements EntityType {
        /**
         * Like synonymAntonym, a data-free type whose read never inspects the node.
         */
        public static source read(JsonNode node) {
            final source source = new source();
            return source;
        }

        public static ObjectNode write(source source) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 词的属性
     */
    public static class property implements EntityType {
        public static property read(JsonNode node) {
            final property property = new property();
            return property;
        }

        public static ObjectNode write(property property) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 拼音
     */
    public static class pinyin implements EntityType {
        public static pinyin read(JsonNode node) {
            final pinyin pinyin = new pinyin();
            return pinyin;
        }

        public static ObjectNode write(pinyin pinyin) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 词的修饰语
     */
    public static class modifier implements EntityType {
        public static modifier read(JsonNode node) {
            final modifier modifier = new modifier();
            return modifier;
        }

        public static ObjectNode write(modifier modifier) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 意思
     */
    public static class meaning implements EntityType {
        public static meaning read(JsonNode node) {
            final meaning meaning = new meaning();
            return meaning;
        }

        public static ObjectNode write(meaning meaning) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 词组
     */
    public static class groupWords implements EntityType {
        private Optional<Slot<String>> prefix = Optional.empty();

        /**
         * Carries the same optional prefix as wordTroke and reads and writes it the same way.
         */
        public static groupWords read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final groupWords groupWords = new groupWords();
            if (node.has("prefix")) {groupWords.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
            return groupWords;
        }

        public static ObjectNode write(groupWords groupWords) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (groupWords.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot(groupWords.prefix.get()));}
            return objectNode;
        }

        public Optional<Slot<String>> getPrefix() {
            return this.prefix;
        }

        public groupWords setPrefix(final Slot<String> prefix) {
            this.prefix = Optional.of(prefix);
            return this;
        }
    }

    /**
     * 词组造句
     */
    public static class groupSentence implements EntityType {
        public static groupSentence read(JsonNode node) {
            final groupSentence groupSentence = new groupSentence();
            return groupSentence;
        }

        public static ObjectNode write(groupSentence groupSentence) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 情绪色彩
     */
    public static class emotionalColor implements EntityType {
        public static emotionalColor read(JsonNode node) {
            final emotionalColor emotionalColor = new emotionalColor();
            return emotionalColor;
        }

        public static ObjectNode write(emotionalColor emotionalColor) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * 反义词
     */
    public static class antonym implements EntityType {
        public static antonym read(JsonNode node) {
            final antonym antonym = new antonym();
            return antonym;
        }

        public static ObjectNode write(antonym antonym) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Leaves entity_type and name null; write later uses both without a presence check, so
     * setEntityType and setName are the way to fill them.
     */
    public EntityFeature() {}

    /**
     * Used by read, which sets name right after construction.
     */
    public EntityFeature(T entityType) {
        this.entity_type = entityType;
    }

    public EntityFeature(T entityType,Slot<String> name) {
        this.entity_type = entityType;
        this.name = name;
    }

    /**
     * Returns the stored entity type rather than building one, so whatever was passed to a
     * constructor or to setEntityType is what IntentionEntity sees.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDictionaryType() {
        return this.dictionary_type;
    }

    public Optional<Slot<String>> getEntityPinyin() {
        return this.entity_pinyin;
    }

    public Optional<Slot<String>> getEntityTransform() {
        return this.entity_transform;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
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

    /**
     * Each optional setter replaces any earlier value and returns the raw EntityFeature so setters
     * can be chained after construction.
     */
    public EntityFeature setDictionaryType(final Slot<String> dictionary_type) {
        this.dictionary_type = Optional.of(dictionary_type);
        return this;
    }

    public EntityFeature setEntityPinyin(final Slot<String> entity_pinyin) {
        this.entity_pinyin = Optional.of(entity_pinyin);
        return this;
    }

    public EntityFeature setEntityTransform(final Slot<String> entity_transform) {
        this.entity_transform = Optional.of(entity_transform);
        return this;
    }

    /**
     * Overwrites the type given at construction; resolveEntityType and write use the new value
     * from then on.
     */
    @Required
    public EntityFeature setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public EntityFeature setName(final Slot<String> name) {
        this.name = name;
        return this;
    }

    public EntityFeature setPrefix(final Slot<String> prefix) {
        this.prefix = Optional.of(prefix);
        return this;
    }

    public EntityFeature setProperty(final Slot<String> property) {
        this.property = Optional.of(property);
        return this;
    }

    public EntityFeature setQueryPinyin(final Slot<String> query_pinyin) {
        this.query_pinyin = Optional.of(query_pinyin);
        return this;
    }

    /**
     * Builds the entity in a fixed order: entity type first, because the constructor needs it,
     * then name, then each optional slot whose key the node has. For example, a node with "name"
     * and "query_pinyin", plus whatever readEntityType consumes, gives an entity whose name and
     * query pinyin are set and whose other five optional slots remain empty.
     */
    public static EntityFeature read(final JsonNode node, final Optional<String> domainName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The same node and the literal "EntityFeature" go to IntentUtils.readEntityType, together
        // with domainName passed through unchanged.
        final EntityType entityType = IntentUtils.readEntityType(node, "EntityFeature", domainName);
        final EntityFeature entityFeature = new EntityFeature(entityType);
            // Name is required, so it is read without a has() check; when the key is missing,
            // node.get returns null and that null reaches readSlot.
            entityFeature.setName(IntentUtils.readSlot(node.get("name"), String.class));
        // Optional keys are tested with has() first, so an absent key leaves the Optional empty
        // instead of storing a slot.
        if (node.has("dictionary_type")) {entityFeature.setDictionaryType(IntentUtils.readSlot(node.get("dictionary_type"), String.class));}
        if (node.has("prefix")) {entityFeature.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));}
        if (node.has("entity_pinyin")) {entityFeature.setEntityPinyin(IntentUtils.readSlot(node.get("entity_pinyin"), String.class));}
        if (node.has("query_pinyin")) {entityFeature.setQueryPinyin(IntentUtils.readSlot(node.get("query_pinyin"), String.class));}
        if (node.has("property")) {entityFeature.setProperty(IntentUtils.readSlot(node.get("property"), String.class));}
        if (node.has("entity_transform")) {entityFeature.setEntityTransform(IntentUtils.readSlot(node.get("entity_transform"), String.class));}
        return entityFeature;
    }

    /**
     * Inverse of read: writes the entity type first, then name, then only the optional slots that
     * are present, so keys absent on read stay absent on output.
     */
    public static JsonNode write(final EntityFeature entityFeature) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node from writeEntityType becomes the container itself, so name and the slots are
        // added beside its content rather than under a nested key; the cast requires that call to
        // yield an ObjectNode.
        final ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entityFeature.entity_type);
            // ObjectNode.set replaces any "name" key already present in the node returned by
            // writeEntityType.
            objectNode.set("name", IntentUtils.writeSlot(entityFeature.name));
        if (entityFeature.dictionary_type.isPresent()) {objectNode.set("dictionary_type", IntentUtils.writeSlot((Slot)entityFeature.dictionary_type.get()));}
        if (entityFeature.prefix.isPresent()) {objectNode.set("prefix", IntentUtils.writeSlot((Slot)entityFeature.prefix.get()));}
        if (entityFeature.entity_pinyin.isPresent()) {objectNode.set("entity_pinyin", IntentUtils.writeSlot((Slot)entityFeature.entity_pinyin.get()));}
        if (entityFeature.query_pinyin.isPresent()) {objectNode.set("query_pinyin", IntentUtils.writeSlot((Slot)entityFeature.query_pinyin.get()));}
        if (entityFeature.property.isPresent()) {objectNode.set("property", IntentUtils.writeSlot((Slot)entityFeature.property.get()));}
        if (entityFeature.entity_transform.isPresent()) {objectNode.set("entity_transform", IntentUtils.writeSlot((Slot)entityFeature.entity_transform.get()));}
        return objectNode;
    }
}
