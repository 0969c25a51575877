/*
 * Models a phone call intent as an entity that is generic over its type T. Six nested enums cover
 * the coded slots, and plain string slots cover the rest. Each enum maps wire strings to constants
 * through find, which scans values() and falls back to the first constant when nothing matches, so
 * an unknown string never fails at that level. The static read fills a fresh instance from a
 * JsonNode through IntentUtils.readSlot, and the static write rebuilds a node through
 * IntentUtils.writeSlot. The two must therefore change together whenever a slot is added or
 * renamed.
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
 * Phone call intent entity: a required entity type T plus fifteen optional slots. Each slot is
 * held in an Optional that starts empty and becomes present only through its setter. read and
 * write both key on the same snake_case strings, so a key missing from the input stays absent and
 * is not written back.
 */
public class PhoneCall<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each constant pairs an int id with the string that read and write exchange. The ids run 0
     * and 1 in declaration order.
     */
    public enum DeviceType {
        @JsonEnumDefaultValue
        App(0, "App"),
        Watch(1, "Watch"),;

        private int id;

        private String name;

        private DeviceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * A linear scan with case-sensitive equals on the stored name, so "app" does not match
         * App. With no match it returns values()[0], which is App. A null argument takes the same
         * path because t.name.equals(null) is false. The null branch of the ternary is not reached
         * while the enum has constants.
         */
        public static DeviceType find(String name) {
            for (DeviceType t : DeviceType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            // values() returns a new array on each call, so this line builds the constant array
            // twice, once for the length check and once for the index.
            return DeviceType.values().length > 0 ? DeviceType.values()[0] : null;
        }

        /**
         * Same result as find, including the App fallback for unmatched names.
         */
        public static DeviceType read(String name) {
            return find(name);
        }

        /**
         * Returns the wire string, so write(find(s)) gives back s for any listed name. A null o
         * throws NullPointerException.
         */
        public static String write(DeviceType o) {
            return o.getName();
        }
    }

    /**
     * Uses the same lookup scheme as DeviceType. Voice is both the Jackson default and find's
     * fallback, so find("Audio") returns Voice.
     */
    public enum PhoneCallType {
        @JsonEnumDefaultValue
        Voice(0, "Voice"),
        Video(1, "Video"),;

        private int id;

        private String name;

        private PhoneCallType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * The match is case-sensitive, so "video" does not equal "Video" and falls back to Voice.
         */
        public static PhoneCallType find(String name) {
            for (PhoneCallType t : PhoneCallType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return PhoneCallType.values().length > 0 ? PhoneCallType.values()[0] : null;
        }

        public static PhoneCallType read(String name) {
            return find(name);
        }

        public static String write(PhoneCallType o) {
            return o.getName();
        }
    }

    /**
     * Six constants with ids 0 to 5 in declaration order. Unmatched names, including lowercase
     * ones such as "number", resolve to Default through find.
     */
    public enum PhoneContactsType {
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Organization(1, "Organization"),
        Appellation(2, "Appellation"),
        Celebrity(3, "Celebrity"),
        Number(4, "Number"),
        Normal(5, "Normal"),;

        private int id;

        private String name;

        private PhoneContactsType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PhoneContactsType find(String name) {
            for (PhoneContactsType t : PhoneContactsType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            // The fallback is Default, the first declared constant. The ternary's null branch is
            // unreachable while the enum has six constants.
            return PhoneContactsType.values().length > 0 ? PhoneContactsType.values()[0] : null;
        }

        public static PhoneContactsType read(String name) {
            return find(name);
        }

        public static String write(PhoneContactsType o) {
            return o.getName();
        }
    }

    /**
     * Four constants with ids 0 to 3. Default is the fallback for any name that find does not
     * recognise, so find("Outgoing") gives Default.
     */
    public enum PhoneRecordType {
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Callout(1, "Callout"),
        Missed(2, "Missed"),
        Call(3, "Call"),;

        private int id;

        private String name;

        private PhoneRecordType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PhoneRecordType find(String name) {
            for (PhoneRecordType t : PhoneRecordType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return PhoneRecordType.values().length > 0 ? PhoneRecordType.values()[0] : null;
        }

        public static PhoneRecordType read(String name) {
            return find(name);
        }

        public static String write(PhoneRecordType o) {
            return o.getName();
        }
    }

    /**
     * There is only one constant, so find returns HandFree for every input, matched or not, and id
     * is always 0.
     */
    public enum PlayType {
        @JsonEnumDefaultValue
        HandFree(0, "HandFree"),;

        private int id;

        private String name;

        private PlayType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PlayType find(String name) {
            for (PlayType t : PlayType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return PlayType.values().length > 0 ? PlayType.values()[0] : null;
        }

        public static PlayType read(String name) {
            return find(name);
        }

        public static String write(PlayType o) {
            return o.getName();
        }
    }

    /**
     * Default is declared first, so an unrecognised string such as "CardThree" resolves to Default
     * rather than CardOne or CardTwo.
     */
    public enum CardType {
        @JsonEnumDefaultValue
        Default(0, "Default"),
        CardOne(1, "CardOne"),
        CardTwo(2, "CardTwo"),;

        private int id;

        private String name;

        private CardType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Unmatched names, including null, resolve to Default.
         */
        public static CardType find(String name) {
            for (CardType t : CardType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return CardType.values().length > 0 ? CardType.values()[0] : null;
        }

        public static CardType read(String name) {
            return find(name);
        }

        public static String write(CardType o) {
            return o.getName();
        }
    }

    /**
     * video, voice, back, redial, message, record_ and contacts are marker entity types with no
     * fields. read ignores its input, and write adds nothing to the object it gets from
     * objectMapper.createObjectNode().
     */
    public static class video implements EntityType {
        public video() {
        }

        /**
         * The JsonNode argument is never read, so any input, even an empty object, yields a new
         * video.
         */
        public static video read(JsonNode o) {
            video d = new video();
            return d;
        }

        public static ObjectNode write(video d) {
            // Each call creates a new empty ObjectNode from the shared IntentUtils.objectMapper.
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class voice implements EntityType {
        public voice() {
        }

        public static voice read(JsonNode o) {
            voice d = new voice();
            return d;
        }

        public static ObjectNode write(voice d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class back implements EntityType {
        public back() {
        }

        public static back read(JsonNode o) {
            back d = new back();
            return d;
        }

        public static ObjectNode write(back d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class redial implements EntityType {
        public redial() {
        }

        public static redial read(JsonNode o) {
            redial d = new redial();
            return d;
        }

        public static ObjectNode write(redial d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class message implements EntityType {
        public message() {
        }

        public static message read(JsonNode o) {
            message d = new message();
            return d;
        }

        public static ObjectNode write(message d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class record_ implements EntityType {
        public record_() {
        }

        public static record_ read(JsonNode o) {
            record_ d = new record_();
            return d;
        }

        public static ObjectNode write(record_ d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class contacts implements EntityType {
        public contacts() {
        }

        public static contacts read(JsonNode o) {
            contacts d = new contacts();
            return d;
        }

        public static ObjectNode write(contacts d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    @Required
    private T entity_type;

    /**
     * Every slot below is an Optional that both constructors set to empty, so write can call
     * isPresent on each without a null check.
     */
    private Optional<Slot<CardType>> card_type;

    private Optional<Slot<PlayType>> play_type;

    private Optional<Slot<PhoneCallType>> call_type;

    private Optional<Slot<PhoneContactsType>> phone_contact_type;

    private Optional<Slot<PhoneRecordType>> phone_record_type;

    private Optional<Slot<DeviceType>> device_type;

    /**
     * The string slots are each read through readSlot with String.class.
     */
    private Optional<Slot<String>> text;

    private Optional<Slot<String>> name;

    private Optional<Slot<String>> tag;

    private Optional<Slot<String>> relative_name;

    private Optional<Slot<String>> tail_number;

    private Optional<Slot<String>> head_number;

    private Optional<Slot<String>> phone_number;

    /**
     * The only slot typed with a class from outside this file. read passes Miai.City.class to
     * readSlot for it.
     */
    private Optional<Slot<Miai.City>> city;

    private Optional<Slot<String>> company;

    /**
     * Every Optional slot is set to empty so that the getters never return null.
     */
    public PhoneCall(T __entity_type) {
        // Only the slots are defaulted here; entity_type is assigned last from the argument.
        card_type = Optional.empty();
        play_type = Optional.empty();
        call_type = Optional.empty();
        phone_contact_type = Optional.empty();
        phone_record_type = Optional.empty();
        device_type = Optional.empty();
        text = Optional.empty();
        name = Optional.empty();
        tag = Optional.empty();
        relative_name = Optional.empty();
        tail_number = Optional.empty();
        head_number = Optional.empty();
        phone_number = Optional.empty();
        city = Optional.empty();
        company = Optional.empty();
        // Stored as given, with no null check.
        this.entity_type = __entity_type;
    }

    /**
     * Leaves entity_type null, so resolveEntityType, getEntityType and write all pass null along
     * until setEntityType is called.
     */
    public PhoneCall() {
        card_type = Optional.empty();
        play_type = Optional.empty();
        call_type = Optional.empty();
        phone_contact_type = Optional.empty();
        phone_record_type = Optional.empty();
        device_type = Optional.empty();
        text = Optional.empty();
        name = Optional.empty();
        tag = Optional.empty();
        relative_name = Optional.empty();
        tail_number = Optional.empty();
        head_number = Optional.empty();
        phone_number = Optional.empty();
        city = Optional.empty();
        company = Optional.empty();
    }

    /**
     * Returns the field itself, so it always reflects the latest constructor argument or
     * setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the raw PhoneCall type, so chained calls lose the type parameter T.
     */
    @Required
    public PhoneCall setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    /**
     * Getters return the stored Optional itself rather than a copy, starting from the empty
     * default set by the constructors.
     */
    public Optional<Slot<CardType>> getCardType() {
        return card_type;
    }

    /**
     * Every slot setter wraps the value in Optional.of and returns this for chaining. Calling a
     * setter again replaces the earlier slot. No method here turns a slot back to empty.
     */
    public PhoneCall setCardType(Slot<CardType> value) {
        this.card_type = Optional.of(value);
        return this;
    }

    public Optional<Slot<PlayType>> getPlayType() {
        return play_type;
    }

    public PhoneCall setPlayType(Slot<PlayType> value) {
        this.play_type = Optional.of(value);
        return this;
    }

    public Optional<Slot<PhoneCallType>> getCallType() {
        return call_type;
    }

    public PhoneCall setCallType(Slot<PhoneCallType> value) {
        this.call_type = Optional.of(value);
        return this;
    }

    public Optional<Slot<PhoneContactsType>> getPhoneContactType() {
        return phone_contact_type;
    }

    public PhoneCall setPhoneContactType(Slot<PhoneContactsType> value) {
        this.phone_contact_type = Optional.of(value);
        return this;
    }

    public Optional<Slot<PhoneRecordType>> getPhoneRecordType() {
        return phone_record_type;
    }

    public PhoneCall setPhoneRecordType(Slot<PhoneRecordType> value) {
        this.phone_record_type = Optional.of(value);
        return this;
    }

    public Optional<Slot<DeviceType>> getDeviceType() {
        return device_type;
    }

    public PhoneCall setDeviceType(Slot<DeviceType> value) {
        this.device_type = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getText() {
        return text;
    }

    public PhoneCall setText(Slot<String> value) {
        this.text = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    /**
     * This name field belongs to PhoneCall and is separate from the private name field inside each
     * enum.
     */
    public PhoneCall setName(Slot<String> value) {
        this.name = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public PhoneCall setTag(Slot<String> value) {
        this.tag = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getRelativeName() {
        return relative_name;
    }

    public PhoneCall setRelativeName(Slot<String> value) {
        this.relative_name = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getTailNumber() {
        return tail_number;
    }

    public PhoneCall setTailNumber(Slot<String> value) {
        this.tail_number = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getHeadNumber() {
        return head_number;
    }

    public PhoneCall setHeadNumber(Slot<String> value) {
        this.head_number = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getPhoneNumber() {
        return phone_number;
    }

    public PhoneCall setPhoneNumber(Slot<String> value) {
        this.phone_number = Optional.of(value);
        return this;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    /**
     * Replaces any earlier city slot. The Miai.City type here must match what read passes to
     * readSlot.
     */
    public PhoneCall setCity(Slot<Miai.City> value) {
        this.city = Optional.of(value);
        return this;
    }

    public Optional<Slot<String>> getCompany() {
        return company;
    }

    public PhoneCall setCompany(Slot<String> value) {
        this.company = Optional.of(value);
        return this;
    }

    /**
     * The entity type is resolved first, from the "PhoneCall" name and the entityType hint. Each
     * slot is then read only when o.has is true for its key, so absent keys leave the slot empty.
     * The key strings must match those in write for a round trip. Reflection exceptions from
     * IntentUtils propagate unchanged.
     */
    public static PhoneCall read(JsonNode o,
            Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // readEntityType receives the whole node, the class name and the hint. Its result fixes T
        // for the new instance before any slot is read.
        PhoneCall slots = new PhoneCall(IntentUtils.readEntityType(o, "PhoneCall", entityType));
        // Jackson's has is true for a key whose value is JSON null. Such a key still reaches
        // readSlot as a NullNode instead of leaving the slot empty.
        if (o.has("card_type")) {
            slots.setCardType(IntentUtils.readSlot(o.get("card_type"), CardType.class));
        }
        if (o.has("play_type")) {
            slots.setPlayType(IntentUtils.readSlot(o.get("play_type"), PlayType.class));
        }
        if (o.has("call_type")) {
            slots.setCallType(IntentUtils.readSlot(o.get("call_type"), PhoneCallType.class));
        }
        if (o.has("phone_contact_type")) {
            // The key is phone_contact_type while the enum is PhoneContactsType. write uses the
            // same key string, so both spellings must stay as they are.
            slots.setPhoneContactType(IntentUtils.readSlot(o.get("phone_contact_type"), PhoneContactsType.class));
        }
        if (o.has("phone_record_type")) {
            slots.setPhoneRecordType(IntentUtils.readSlot(o.get("phone_record_type"), PhoneRecordType.class));
        }
        if (o.has("device_type")) {
            slots.setDeviceType(IntentUtils.readSlot(o.get("device_type"), DeviceType.class));
        }
        if (o.has("text")) {
            slots.setText(IntentUtils.readSlot(o.get("text"), String.class));
        }
        if (o.has("name")) {
            slots.setName(IntentUtils.readSlot(o.get("name"), String.class));
        }
        if (o.has("tag")) {
            slots.setTag(IntentUtils.readSlot(o.get("tag"), String.class));
        }
        if (o.has("relative_name")) {
            slots.setRelativeName(IntentUtils.readSlot(o.get("relative_name"), String.class));
        }
        if (o.has("tail_number")) {
            slots.setTailNumber(IntentUtils.readSlot(o.get("tail_number"), String.class));
        }
        if (o.has("head_number")) {
            slots.setHeadNumber(IntentUtils.readSlot(o.get("head_number"), String.class));
        }
        if (o.has("phone_number")) {
            // phone_number, head_number and tail_number are three independent string slots, and
            // read does not compare them with one another.
            slots.setPhoneNumber(IntentUtils.readSlot(o.get("phone_number"), String.class));
        }
        if (o.has("city")) {
            slots.setCity(IntentUtils.readSlot(o.get("city"), Miai.City.class));
        }
        if (o.has("company")) {
            slots.setCompany(IntentUtils.readSlot(o.get("company"), String.class));
        }
        // Slots whose keys are absent from o stay as the empty Optionals set by the constructor.
        return slots;
    }

    /**
     * Starts from whatever writeEntityType returns for entity_type, cast to ObjectNode, and adds a key
     * only for slots that are present. The keys mirror read, so an entity read from input and
     * written back keeps the same set of keys.
     */
    public static JsonNode write(PhoneCall o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an object node. Any other node kind throws
        // ClassCastException before any slot is written.
        ObjectNode ent = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        // Keys are added in the same order that read checks them, and an ObjectNode keeps
        // insertion order. Output order is therefore fixed, card_type first and company last, with
        // absent slots skipped.
        if (o.card_type.isPresent()) {
            // The raw Slot cast drops the type argument before writeSlot; the slot object itself
            // is passed unchanged.
            ent.set("card_type", IntentUtils.writeSlot((Slot) o.card_type.get()));
        }
        if (o.play_type.isPresent()) {
            ent.set("play_type", IntentUtils.writeSlot((Slot) o.play_type.get()));
        }
        if (o.call_type.isPresent()) {
            ent.set("call_type", IntentUtils.writeSlot((Slot) o.call_type.get()));
        }
        if (o.phone_contact_type.isPresent()) {
            ent.set("phone_contact_type", IntentUtils.writeSlot((Slot) o.phone_contact_type.get()));
        }
        if (o.phone_record_type.isPresent()) {
            ent.set("phone_record_type", IntentUtils.writeSlot((Slot) o.phone_record_type.get()));
        }
        if (o.device_type.isPresent()) {
            // device_type is written under the same key that read looks for, so a DeviceType slot
            // survives a read and write round trip.
            ent.set("device_type", IntentUtils.writeSlot((Slot) o.device_type.get()));
        }
        if (o.text.isPresent()) {
            ent.set("text", IntentUtils.writeSlot((Slot) o.text.get()));
        }
        if (o.name.isPresent()) {
            ent.set("name", IntentUtils.writeSlot((Slot) o.name.get()));
        }
        if (o.tag.isPresent()) {
            ent.set("tag", IntentUtils.writeSlot((Slot) o.tag.get()));
        }
        if (o.relative_name.isPresent()) {
            ent.set("relative_name", IntentUtils.writeSlot((Slot) o.relative_name.get()));
        }
        if (o.tail_number.isPresent()) {
            ent.set("tail_number", IntentUtils.writeSlot((Slot) o.tail_number.get()));
        }
        if (o.head_number.isPresent()) {
            ent.set("head_number", IntentUtils.writeSlot((Slot) o.head_number.get()));
        }
        if (o.phone_number.isPresent()) {
            ent.set("phone_number", IntentUtils.writeSlot((Slot) o.phone_number.get()));
        }
        if (o.city.isPresent()) {
            ent.set("city", IntentUtils.writeSlot((Slot) o.city.get()));
        }
        if (o.company.isPresent()) {
            // company is the last key written, matching its position at the end of read.
            ent.set("company", IntentUtils.writeSlot((Slot) o.company.get()));
        }
        // Returns the node from writeEntityType with the slot keys added. set replaces an existing
        // key, so a slot key that writeEntityType had also written would be overwritten.
        return ent;
    }
}
