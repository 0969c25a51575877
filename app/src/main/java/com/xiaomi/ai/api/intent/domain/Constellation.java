/*
 * Converts the Constellation intention and its entity types between Jackson JSON nodes and
 * objects. The outer read resolves the entity type through IntentUtils.readEntityType under the
 * name "Constellation" and then adds the optional name slot, and write reverses this, starting
 * from the node writeEntityType returns. Each nested entity type has its own static read and write
 * that fill a plain ObjectNode key by key: required slots are handled unconditionally, optional
 * ones only when present. The four enums map wire names to constants through find, falling back to
 * their first constant, and back through write.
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

/**
 * Entity type plus one optional name slot. The nested classes are the entity types this intention
 * uses, and the enums supply their slot values.
 */
public class Constellation<T extends EntityType>
        extends IntentionEntity<T, general> {
    /**
     * This is null unless the constructor or setEntityType supplies it. read always supplies it
     * from readEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Starts empty, so a Constellation built in code writes no name key until setName is called.
     */
    private Optional<Slot<String>> name = Optional.empty();

    public Constellation() {
    }

    public Constellation(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    @Required
    public Constellation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Constellation setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    /**
     * name is read only when its key exists; otherwise it stays empty and write leaves it out.
     */
    public static Constellation read(JsonNode entityNode, Optional<String> extraIntentionType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The local variable shadows the class name, so the following Constellation.setName call
        // acts on this new instance.
        Constellation Constellation = new Constellation(IntentUtils.readEntityType(entityNode, "Constellation", extraIntentionType));

        if (entityNode.has("name")) {
            Constellation.setName(IntentUtils.readSlot(entityNode.get("name"), String.class));
        }

        return Constellation;
    }

    public static JsonNode write(Constellation Constellation)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode. A null argument throws
        // NullPointerException when its entity_type field is read.
        ObjectNode entityNode = (ObjectNode) IntentUtils.writeEntityType(Constellation.entity_type);

        if (Constellation.name.isPresent()) {
            // The raw Slot cast drops the String parameter before writeSlot. The nested types
            // below pass their typed slots without such a cast.
            entityNode.set("name", IntentUtils.writeSlot((Slot) Constellation.name.get()));
        }

        return entityNode;
    }

    /**
     * Marker entity type with no slots; its JSON form is always an empty object.
     */
    public static class matching
            implements EntityType {
        public matching() {
        }

        /**
         * matchingNode is never read, so any node, including null, gives a new matching.
         */
        public static com.xiaomi.ai.api.intent.domain.Constellation.matching read(JsonNode matchingNode) {
            matching matching = new matching();
            return matching;
        }

        public static ObjectNode write(matching matching) {
            ObjectNode matchingNode = IntentUtils.objectMapper.createObjectNode();
            return matchingNode;
        }
    }

    /**
     * type is required; date is optional and stays empty unless set.
     */
    public static class luckyThing
            implements EntityType {
        /**
         * Holds a LuckyType value. Only the one-argument constructor, setType or read fill it.
         */
        @Required
        private Slot<LuckyType> type;

        private Optional<Slot<Miai.Date>> date = Optional.empty();

        public luckyThing() {
        }

        public luckyThing(Slot<LuckyType> type) {
            this.type = type;
        }

        /**
         * Returns the held Optional itself, which is empty until setDate is called.
         */
        public Optional<Slot<Miai.Date>> getDate() {
            return date;
        }

        @Required
        public Slot<LuckyType> getType() {
            return type;
        }

        public luckyThing setDate(Slot<Miai.Date> date) {
            this.date = Optional.of(date);
            return this;
        }

        @Required
        public luckyThing setType(Slot<LuckyType> type) {
            this.type = type;
            return this;
        }

        /**
         * type is passed to readSlot even when its key is absent, so readSlot decides that case.
         * date is read only when present.
         */
        public static com.xiaomi.ai.api.intent.domain.Constellation.luckyThing read(JsonNode luckyThingNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            luckyThing luckyThing = new luckyThing();
            luckyThing.setType(IntentUtils.readSlot(luckyThingNode.get("type"), LuckyType.class));
            if (luckyThingNode.has("date")) {
                luckyThing.setDate(IntentUtils.readSlot(luckyThingNode.get("date"), Miai.Date.class));
            }
            return luckyThing;
        }

        public static ObjectNode write(luckyThing luckyThing)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode luckyThingNode = IntentUtils.objectMapper.createObjectNode();
            // type is written even if it was never set, so a luckyThing built with the no-argument
            // constructor passes null to writeSlot. date appears only after setDate.
            luckyThingNode.set("type", IntentUtils.writeSlot(luckyThing.type));
            if (luckyThing.date.isPresent()) {
                luckyThingNode.set("date", IntentUtils.writeSlot(luckyThing.date.get()));
            }
            return luckyThingNode;
        }
    }

    /**
     * type and time_unit are both required and are filled by the two-argument constructor; date is
     * optional.
     */
    public static class fortune
            implements EntityType {
        /**
         * Holds a FortuneType value. With the no-argument constructor both this and time_unit
         * start null.
         */
        @Required
        private Slot<FortuneType> type;

        @Required
        private Slot<TimeUnit> time_unit;

        private Optional<Slot<Miai.Date>> date = Optional.empty();

        public fortune() {
        }

        public fortune(Slot<FortuneType> type, Slot<TimeUnit> time_unit) {
            this.type = type;
            this.time_unit = time_unit;
        }

        public Optional<Slot<Miai.Date>> getDate() {
            return date;
        }

        @Required
        public Slot<TimeUnit> getTimeUnit() {
            return time_unit;
        }

        @Required
        public Slot<FortuneType> getType() {
            return type;
        }

        public fortune setDate(Slot<Miai.Date> date) {
            this.date = Optional.of(date);
            return this;
        }

        @Required
        public fortune setTimeUnit(Slot<TimeUnit> time_unit) {
            this.time_unit = time_unit;
            return this;
        }

        @Required
        public fortune setType(Slot<FortuneType> type) {
            this.type = type;
            return this;
        }

        /**
         * Both required slots are read unconditionally and written unconditionally below. Only
         * date depends on its key being present.
         */
        public static com.xiaomi.ai.api.intent.domain.Constellation.fortune read(JsonNode fortuneNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fortune fortune = new fortune();
            fortune.setType(IntentUtils.readSlot(fortuneNode.get("type"), FortuneType.class));
            // The JSON key is time_unit, with an underscore. It matches the key that write emits,
            // so the pair round-trips.
            fortune.setTimeUnit(IntentUtils.readSlot(fortuneNode.get("time_unit"), TimeUnit.class));
            if (fortuneNode.has("date")) {
                fortune.setDate(IntentUtils.readSlot(fortuneNode.get("date"), Miai.Date.class));
            }
            return fortune;
        }

        public static ObjectNode write(fortune fortune)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode fortuneNode = IntentUtils.objectMapper.createObjectNode();
            fortuneNode.set("type", IntentUtils.writeSlot(fortune.type));
            // Jackson's ObjectNode keeps insertion order, so the output lists type, then
            // time_unit, then date.
            fortuneNode.set("time_unit", IntentUtils.writeSlot(fortune.time_unit));
            if (fortune.date.isPresent()) {
                fortuneNode.set("date", IntentUtils.writeSlot(fortune.date.get()));
            }
            return fortuneNode;
        }
    }

    /**
     * A single required name slot, so read and write always handle exactly one key.
     */
    public static class byDesc
            implements EntityType {
        /**
         * The only field. Both constructors exist, and the no-argument one leaves it null.
         */
        @Required
        private Slot<String> name;

        public byDesc(Slot<String> name) {
            this.name = name;
        }

        public byDesc() {
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public byDesc setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        public static com.xiaomi.ai.api.intent.domain.Constellation.byDesc read(JsonNode byDescNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            byDesc byDesc = new byDesc();
            // When the name key is missing, get returns null, and that null goes to readSlot as it
            // is. There is no has check because no slot here is optional.
            byDesc.setName(IntentUtils.readSlot(byDescNode.get("name"), String.class));
            return byDesc;
        }

        public static ObjectNode write(byDesc byDesc)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode byDescNode = IntentUtils.objectMapper.createObjectNode();
            // Always writes the name key. A byDesc built without a name passes null to writeSlot.
            byDescNode.set("name", IntentUtils.writeSlot(byDesc.name));
            return byDescNode;
        }
    }

    /**
     * A single required type slot taking AttributeType values.
     */
    public static class attribute
            implements EntityType {
        @Required
        private Slot<AttributeType> type;

        public attribute(Slot<AttributeType> type) {
            this.type = type;
        }

        public attribute() {
        }

        @Required
        public Slot<AttributeType> getType() {
            return type;
        }

        @Required
        public attribute setType(Slot<AttributeType> type) {
            this.type = type;
            return this;
        }

        public static com.xiaomi.ai.api.intent.domain.Constellation.attribute read(JsonNode attributeNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            attribute attribute = new attribute();
            // AttributeType.class tells readSlot the value type. As in byDesc, a missing type key
            // hands null to readSlot.
            attribute.setType(IntentUtils.readSlot(attributeNode.get("type"), AttributeType.class));
            return attribute;
        }

        public static ObjectNode write(attribute attribute)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode attributeNode = IntentUtils.objectMapper.createObjectNode();
            // Exactly one key is written, so the output is always an object with type alone.
            attributeNode.set("type", IntentUtils.writeSlot(attribute.type));
            return attributeNode;
        }
    }

    public enum TimeUnit {
        /**
         * Day is both the constant Jackson falls back to when its unknown-value default feature is
         * on and the one find returns on no match.
         */
        @JsonEnumDefaultValue
        Day(1, "Day"),
        Week(2, "Week"),
        Month(3, "Month"),
        Year(4, "Year");

        /**
         * Every constant supplies an id, so this -1 default is always replaced in the constructor.
         */
        private int id = -1;

        private String name;

        TimeUnit(int id, String name) {
            this.id = id;

            this.name = name;
        }

        /**
         * The match is case-sensitive on the stored name: "week" gives Day through the fallback,
         * not Week.
         */
        public static TimeUnit find(String value) {
            for (TimeUnit attr : values()) {
                if (attr.name.equals(value)) {
                    return attr;
                }
            }

            // Four constants exist, so this branch always returns Day.
            return values().length > 0 ? values()[0] : null;
        }

        public static TimeUnit read(String value) {
            // read never throws on bad text, because find never does. An unknown unit silently
            // becomes Day.
            return find(value);
        }

        /**
         * A null argument throws NullPointerException.
         */
        public static String write(TimeUnit intent) {
            return intent.getName();
        }

        /**
         * Ids 1 to 4 equal ordinal plus one here, unlike AttributeType.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Values for luckyThing's type slot. Each wire name equals its constant's name, so
     * write(Color) gives "Color".
     */
    public enum LuckyType {
        @JsonEnumDefaultValue
        Number(1, "Number"),
        Color(2, "Color"),
        Direction(3, "Direction"),
        Time(4, "Time");

        private int id = -1;

        private String name;

        LuckyType(int id, String name) {
            this.id = id;

            this.name = name;
        }

        /**
         * Compares each stored name with equals in declaration order. "color", an empty string or
         * null match nothing and give Number.
         */
        public static LuckyType find(String value) {
            for (LuckyType attr : values()) {
                if (attr.name.equals(value)) {
                    return attr;
                }
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static LuckyType read(String value) {
            return find(value);
        }

        /**
         * A null argument throws NullPointerException. Otherwise the result is one of the four
         * stored names, and find maps each one back to the same constant.
         */
        public static String write(LuckyType intent) {
            return intent.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Values for fortune's type slot. As in LuckyType, each wire name equals its constant's name.
     */
    public enum FortuneType {
        @JsonEnumDefaultValue
        Love(1, "Love"),
        Career(2, "Career"),
        Wealth(3, "Wealth"),
        AllFortune(4, "AllFortune");

        private int id = -1;

        private String name;

        FortuneType(int id, String name) {
            this.id = id;

            this.name = name;
        }

        /**
         * Unmatched text falls back to Love. So "love" happens to give the same result as "Love",
         * while "career" also gives Love rather than Career.
         */
        public static FortuneType find(String value) {
            for (FortuneType attr : values()) {
                if (attr.name.equals(value)) {
                    return attr;
                }
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static FortuneType read(String value) {
            return find(value);
        }

        /**
         * Returns the stored name, which is identical to name() for every FortuneType constant.
         */
        public static String write(FortuneType intent) {
            return intent.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Ids are not contiguous because 2 is unused, so an id is not an index into values().
     * Advantage has id 3 but ordinal 1, and values()[3] is MeritsFaults, whose id is 5.
     */
    public enum AttributeType {
        /**
         * Character is the Jackson default and also find's fallback, so unknown text gives
         * Character on both paths.
         */
        @JsonEnumDefaultValue
        Character(1, "Character"),
        Advantage(3, "Advantage"),
        DisAdvantage(4, "DisAdvantage"),
        MeritsFaults(5, "MeritsFaults"),
        Duration(6, "Duration"),
        EnglishName(7, "EnglishName"),
        Ruler(8, "Ruler"),
        Numen(9, "Numen"),
        Element(10, "Element"),
        Symbol(11, "Symbol"),
        Ranking(12, "Ranking"),
        Prophecy(13, "Prophecy"),
        Pairing(14, "Pairing"),
        Social(15, "Social");

        private int id = -1;

        private String name;

        AttributeType(int id, String name) {
            this.id = id;

            this.name = name;
        }

        /**
         * An unmatched or null name gives Character.
         */
        public static AttributeType find(String value) {
            for (AttributeType attr : values()) {
                if (attr.name.equals(value)) {
                    return attr;
                }
            }

            // The fallback is positional, so the gaps in the ids do not matter. values()[0] is
            // Character, whose id is 1.
            return values().length > 0 ? values()[0] : null;
        }

        public static AttributeType read(String value) {
            return find(value);
        }

        /**
         * A null argument throws NullPointerException. Otherwise it returns the stored name, such
         * as "DisAdvantage" with its capital A, which find needs in exactly that form to return
         * DisAdvantage.
         */
        public static String write(AttributeType intent) {
            return intent.getName();
        }

        /**
         * Returns the declared id, not the ordinal: Duration gives 6, though its ordinal is 4.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
