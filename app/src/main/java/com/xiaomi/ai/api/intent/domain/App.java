/*
 * Maps an entity between its JSON form and an object holding three things: an entity-type payload,
 * a required list of matched apps and seven optional slots. The static read and write pair does
 * the conversion in both directions. read first builds the entity type through
 * IntentUtils.readEntityType under the name "App", then fills matched and each optional slot
 * present in the node. write reverses this: it starts from the node IntentUtils.writeEntityType
 * produces and adds matched and every present slot onto it. Every nested class except AppInfo, the
 * record carried in matched, is an EntityType variant with its own read and write over a flat JSON
 * object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Generic in T so the same holder can carry any one of the nested entity-type variants, kept in
 * entity_type and handed back by resolveEntityType; the second type argument of IntentionEntity is
 * fixed to general.
 */
public class App<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts as Optional.empty() and becomes present only through its setter;
     * read calls that setter only when the JSON has the matching key, so absent keys stay empty
     * and write then leaves them out.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<String>> type = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    private Optional<Slot<String>> category = Optional.empty();

    private Optional<Slot<Miai.Age>> age = Optional.empty();

    private Optional<Slot<Boolean>> force = Optional.empty();

    private Optional<Slot<String>> version = Optional.empty();

    /**
     * Holds the entity-type variant; read sets it before any slot, and both resolveEntityType and
     * write take it from here, write passing it unchanged to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Holds the apps that matched. Unlike the optional slots it is not an Optional, and write
     * always emits it.
     */
    @Required
    private Slot<List<App.AppInfo>> matched;

    public App() {
    }

    /**
     * Decodes one JSON node into an App. builtin_namespace is only forwarded to readEntityType
     * together with the literal "App", and the variant it returns fixes T for this instance. The
     * declared reflection exceptions come from the IntentUtils calls and are passed on unchanged.
     */
    public static App read(final JsonNode json, final Optional<String> builtin_namespace)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // Uses the one-argument constructor so entity_type is in place first; matched is still
        // null at this point and is filled by the next step.
        App result = new App(IntentUtils.readEntityType(
                json, "App", builtin_namespace));
        // matched is read without a has check: for a missing key Jackson's JsonNode.get returns
        // null, and that null is passed straight to readSlot.
        result.setMatched(IntentUtils.readSlot(json.get("matched"), List.class));
        // Each has check guards one optional slot; for example a node with only "matched", "name"
        // and "age" leaves type, keyword, category, force and version as Optional.empty().
        if (json.has("name")) {
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
        }
        if (json.has("type")) {
            result.setType(IntentUtils.readSlot(json.get("type"), String.class));
        }
        if (json.has("keyword")) {
            result.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
        }
        if (json.has("category")) {
            result.setCategory(IntentUtils.readSlot(json.get("category"), String.class));
        }
        if (json.has("age")) {
            // age is the one slot decoded into Miai.Age rather than a string or flag.
            result.setAge(IntentUtils.readSlot(json.get("age"), Miai.Age.class));
        }
        if (json.has("force")) {
            // force is the only Boolean slot, decoded with Boolean.class.
            result.setForce(IntentUtils.readSlot(json.get("force"), Boolean.class));
        }
        if (json.has("version")) {
            result.setVersion(IntentUtils.readSlot(json.get("version"), String.class));
        }
        return result;
    }

    /**
     * Encodes an App into a single JSON object. The node from writeEntityType is cast to
     * ObjectNode, so the entity-type encoding has to be an object node or the cast throws
     * ClassCastException. matched and the present slots are then added as sibling keys of that
     * same node, not nested under a separate key.
     */
    public static JsonNode write(final App value)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // matched is set unconditionally; ObjectNode.set replaces any value already stored under
        // the same key, so a "matched" key coming from the entity-type node would be overwritten
        // here.
        obj.set("matched", IntentUtils.writeSlot(value.matched));
        // Slots are appended in the fixed order name, type, keyword, category, age, force,
        // version, and ObjectNode keeps insertion order, so they follow matched in that order in
        // the output. Because value has the raw App type, each get() yields Object and is cast
        // back to Slot for writeSlot.
        if (value.name.isPresent()) {
            obj.set("name", IntentUtils.writeSlot((Slot) value.name.get()));
        }
        if (value.type.isPresent()) {
            obj.set("type", IntentUtils.writeSlot((Slot) value.type.get()));
        }
        if (value.keyword.isPresent()) {
            obj.set("keyword", IntentUtils.writeSlot((Slot) value.keyword.get()));
        }
        if (value.category.isPresent()) {
            obj.set("category", IntentUtils.writeSlot((Slot) value.category.get()));
        }
        if (value.age.isPresent()) {
            obj.set("age", IntentUtils.writeSlot((Slot) value.age.get()));
        }
        if (value.force.isPresent()) {
            obj.set("force", IntentUtils.writeSlot((Slot) value.force.get()));
        }
        if (value.version.isPresent()) {
            obj.set("version", IntentUtils.writeSlot((Slot) value.version.get()));
        }
        return obj;
    }

    /**
     * Sets only the entity type; matched stays null until setMatched, which is how read builds its
     * result.
     */
    public App(final T entity_type) {
        this.entity_type = entity_type;
    }

    public App(final T entity_type, final Slot<List<App.AppInfo>> matched) {
        this.entity_type = entity_type;
        this.matched = matched;
    }

    /**
     * Returns the stored variant, so it reflects any later setEntityType call, unlike AppFriend,
     * AppLock, ApplicationNetwork and ApplicationSelfStart, which create a new general on every
     * call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Optional getters return the Optional itself rather than its content, so callers test
     * isPresent before get; an empty Optional means the slot was never set on this instance.
     */
    public Optional<Slot<Miai.Age>> getAge() {
        return this.age;
    }

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getForce() {
        return this.force;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    @Required
    public Slot<List<App.AppInfo>> getMatched() {
        return this.matched;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    public Optional<Slot<String>> getVersion() {
        return this.version;
    }

    /**
     * Each optional setter wraps its argument with Optional.of and returns this for chaining; no
     * method turns a slot back to empty once it has been set.
     */
    public App setAge(final Slot<Miai.Age> age) {
        this.age = Optional.of(age);
        return this;
    }

    public App setCategory(final Slot<String> category) {
        this.category = Optional.of(category);
        return this;
    }

    /**
     * Replaces the entity type in place; resolveEntityType and write see the new value on their
     * next call.
     */
    @Required
    public App setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public App setForce(final Slot<Boolean> force) {
        this.force = Optional.of(force);
        return this;
    }

    public App setKeyword(final Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    /**
     * Stores the Slot reference as given, without wrapping it, so the caller and this App share
     * the same Slot and list.
     */
    @Required
    public App setMatched(final Slot<List<App.AppInfo>> matched) {
        this.matched = matched;
        return this;
    }

    public App setName(final Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public App setType(final Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

    public App setVersion(final Slot<String> version) {
        this.version = Optional.of(version);
        return this;
    }

    public static class AppInfo implements DomainType {
        @Required
        private String name;

        @Required
        private String packageName;

        @Required
        private String iconUrl;

        @Required
        private boolean isNative;

        @Required
        private boolean isOnline;

        @Required
        private boolean isTop;

        @Required
        private double score;

        /**
         * Leaves name, packageName and iconUrl null, the three flags false and score 0.0 until the
         * setters run.
         */
        public AppInfo() {
        }

        /**
         * Takes the fields in declaration order; three are String and three are boolean, so
         * swapping two arguments of the same type still compiles and silently stores the values in
         * the wrong fields.
         */
        public AppInfo(final String name, final String packageName, final String iconUrl, final boolean isNative, final boolean isOnline, final boolean isTop, final double score) {
            this.name = name;
            this.packageName = packageName;
            this.iconUrl = iconUrl;
            this.isNative = isNative;
            this.isOnline = isOnline;
            this.isTop = isTop;
            this.score = score;
        }

        @Required
        public String getIconUrl() {
            return this.iconUrl;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public String getPackageName() {
            return this.packageName;
        }

        @Required
        public double getScore() {
            return this.score;
        }

        @Required
        public boolean isIsNative() {
            return this.isNative;
        }

        @Required
        public boolean isIsOnline() {
            return this.isOnline;
        }

        @Required
        public boolean isIsTop() {
            return this.isTop;
        }

        /**
         * Setters return this, so an AppInfo can be filled in one chained expression starting from
         * the no-argument constructor.
         */
        @Required
        public App.AppInfo setIconUrl(final String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        @Required
        public App.AppInfo setIsNative(final boolean isNative) {
            this.isNative = isNative;
            return this;
        }

        @Required
        public App.AppInfo setIsOnline(final boolean isOnline) {
            this.isOnline = isOnline;
            return this;
        }

        @Required
        public App.AppInfo setIsTop(final boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        @Required
        public App.AppInfo setName(final String name) {
            this.name = name;
            return this;
        }

        @Required
        public App.AppInfo setPackageName(final String packageName) {
            this.packageName = packageName;
            return this;
        }

        @Required
        public App.AppInfo setScore(final double score) {
            this.score = score;
            return this;
        }
    }

    /**
     * Entity-type variant with one required name slot. read decodes "name" without a has check, so
     * a missing key hands readSlot the null from json.get. write always emits "name". code,
     * content, creativeType, functions, miniProgram and valuables below follow the same pattern.
     */
    public static class attribute implements EntityType {
        @Required
        private Slot<String> name;

        /**
         * Leaves name null; read fills it immediately after construction through setName.
         */
        public attribute() {
        }

        public static App.attribute read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.attribute result = new App.attribute();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.attribute value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            // Starts from a fresh empty node from the shared IntentUtils.objectMapper, so the
            // output holds only this variant's own key.
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public attribute(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.attribute setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same single-slot shape as attribute: read takes "name" unconditionally and write always sets
     * it.
     */
    public static class code implements EntityType {
        @Required
        private Slot<String> name;

        public code() {
        }

        public static App.code read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.code result = new App.code();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.code value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public code(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.code setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as attribute; only the class differs, so any distinction between these variants
     * comes from which class is chosen, not from the JSON keys they write.
     */
    public static class content implements EntityType {
        @Required
        private Slot<String> name;

        public content() {
        }

        public static App.content read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.content result = new App.content();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.content value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public content(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.content setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same single required name slot as attribute, read without a has check and always written
     * back.
     */
    public static class creativeType implements EntityType {
        @Required
        private Slot<String> name;

        public creativeType() {
        }

        public static App.creativeType read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.creativeType result = new App.creativeType();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.creativeType value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public creativeType(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.creativeType setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same single required name slot as attribute; read and write touch only the "name" key.
     */
    public static class functions implements EntityType {
        @Required
        private Slot<String> name;

        public functions() {
        }

        public static App.functions read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.functions result = new App.functions();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.functions value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public functions(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.functions setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Variant with no slots: read ignores the node entirely and write returns an empty object, so
     * only the choice of class, not any key, distinguishes it.
     */
    public static class guide implements EntityType {
        public guide() {
        }

        public static App.guide read(final JsonNode json) {
            App.guide result = new App.guide();
            return result;
        }

        public static ObjectNode write(final App.guide value) {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            return obj;
        }
    }

    /**
     * Carries no data, like guide: read discards its argument and write returns a new empty
     * object.
     */
    public static class horizontalScreen implements EntityType {
        public horizontalScreen() {
        }

        public static App.horizontalScreen read(final JsonNode json) {
            App.horizontalScreen result = new App.horizontalScreen();
            return result;
        }

        public static ObjectNode write(final App.horizontalScreen value) {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            return obj;
        }
    }

    /**
     * Same single required name slot as attribute, mapped to and from the "name" key.
     */
    public static class miniProgram implements EntityType {
        @Required
        private Slot<String> name;

        public miniProgram() {
        }

        public static App.miniProgram read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.miniProgram result = new App.miniProgram();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.miniProgram value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public miniProgram(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.miniProgram setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Variant whose only slot is optional: read sets number only when the key exists and write
     * emits it only when present, so an empty JSON object reads into an empty money and writes
     * back as an empty object.
     */
    public static class money implements EntityType {
        /**
         * Decoded with Double.class; stays Optional.empty() when the node has no "number" key.
         */
        private Optional<Slot<Double>> number = Optional.empty();

        public money() {
        }

        public static App.money read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.money result = new App.money();
            if (json.has("number")) {
                result.setNumber(IntentUtils.readSlot(json.get("number"), Double.class));
            }
            return result;
        }

        public static ObjectNode write(final App.money value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            if (value.number.isPresent()) {
                obj.set("number", IntentUtils.writeSlot(value.number.get()));
            }
            return obj;
        }

        public Optional<Slot<Double>> getNumber() {
            return this.number;
        }

        /**
         * Once set, number cannot return to empty, since no method clears it.
         */
        public App.money setNumber(final Slot<Double> number) {
            this.number = Optional.of(number);
            return this;
        }
    }

    /**
     * Variant with two required slots, both read without a has check and always written. The JSON
     * keys are app_name and page_name, while the accessors are getAppName and getPageName.
     */
    public static class page implements EntityType {
        @Required
        private Slot<String> app_name;

        @Required
        private Slot<String> page_name;

        public page() {
        }

        public static App.page read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.page result = new App.page();
            result.setAppName(IntentUtils.readSlot(json.get("app_name"), String.class));
            result.setPageName(IntentUtils.readSlot(json.get("page_name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.page value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("app_name", IntentUtils.writeSlot(value.app_name));
            obj.set("page_name", IntentUtils.writeSlot(value.page_name));
            return obj;
        }

        /**
         * Takes the app name first and the page name second; both are String slots, so swapping
         * them compiles without error.
         */
        public page(final Slot<String> app_name, final Slot<String> page_name) {
            this.app_name = app_name;
            this.page_name = page_name;
        }

        @Required
        public Slot<String> getAppName() {
            return this.app_name;
        }

        @Required
        public Slot<String> getPageName() {
            return this.page_name;
        }

        @Required
        public App.page setAppName(final Slot<String> app_name) {
            this.app_name = app_name;
            return this;
        }

        @Required
        public App.page setPageName(final Slot<String> page_name) {
            this.page_name = page_name;
            return this;
        }
    }

    /**
     * Built like money, but its optional mode slot is typed with PlaybackMode.PlayMode, a type
     * referenced unqualified and therefore from this package, and is decoded with that class.
     */
    public static class playMode implements EntityType {
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public playMode() {
        }

        public static App.playMode read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.playMode result = new App.playMode();
            if (json.has("mode")) {
                result.setMode(IntentUtils.readSlot(json.get("mode"), PlaybackMode.PlayMode.class));
            }
            return result;
        }

        public static ObjectNode write(final App.playMode value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            if (value.mode.isPresent()) {
                obj.set("mode", IntentUtils.writeSlot(value.mode.get()));
            }
            return obj;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public App.playMode setMode(final Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     * Same single required name slot as attribute, with the same unconditional read and write of
     * "name".
     */
    public static class valuables implements EntityType {
        @Required
        private Slot<String> name;

        public valuables() {
        }

        public static App.valuables read(final JsonNode json) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            App.valuables result = new App.valuables();
            result.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(final App.valuables value)
                throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            obj.set("name", IntentUtils.writeSlot(value.name));
            return obj;
        }

        public valuables(final Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public App.valuables setName(final Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Carries no data, like guide and horizontalScreen: read ignores the node and write returns an
     * empty object.
     */
    public static class verticalScreen implements EntityType {
        public verticalScreen() {
        }

        public static App.verticalScreen read(final JsonNode json) {
            App.verticalScreen result = new App.verticalScreen();
            return result;
        }

        public static ObjectNode write(final App.verticalScreen value) {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            return obj;
        }
    }
}
