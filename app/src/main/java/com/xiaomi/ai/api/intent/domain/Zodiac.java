/*
 * Converts Zodiac intents between a flat JSON object and typed objects. read takes the entity type
 * from readEntityType under the domain name "Zodiac" and then pulls the three outer slots from the
 * same node. write works in reverse: it takes the object built for the entity type and adds the
 * three slot keys beside its keys. Each nested entity type has its own static read and write pair,
 * shaped like the outer one. Setters return this, so construction and filling can be chained.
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

/**
 * Intent entity for the Zodiac domain: entity type T plus three required string slots, entity,
 * attribute_name and attribute_info. The no-argument constructor leaves all four null.
 */
public class Zodiac<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Returned by both resolveEntityType and getEntityType, so setEntityType changes what the base
     * class sees as well.
     */
    @Required private T entity_type;
    /**
     * These keys share one JSON level with the entity type's keys. In write, a key of the same
     * name coming from the entity type is replaced, because put overwrites an existing field.
     */
    @Required private Slot<String> entity;
    @Required private Slot<String> attribute_name;
    @Required private Slot<String> attribute_info;

    public Zodiac() {
    }

    /**
     * "Zodiac" is the domain name given to readEntityType. All three slots are read with no
     * presence checks, so a missing key is left to readSlot. The keys here must match those in
     * write, or a value written by one will not be found by the other.
     */
    public static Zodiac read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole node, not a child node, goes to readEntityType, and the raw constructor is
        // used, so nothing at compile time ties the result to T.
        Zodiac value = new Zodiac(IntentUtils.readEntityType(jsonNode, "Zodiac", optional));
        // The three setters are independent and each overwrites its field, so their order does not
        // affect the result.
        value.setEntity(IntentUtils.readSlot(jsonNode.get("entity"), String.class));
        value.setAttributeName(IntentUtils.readSlot(jsonNode.get("attribute_name"), String.class));
        value.setAttributeInfo(IntentUtils.readSlot(jsonNode.get("attribute_info"), String.class));
        return value;
    }

    /**
     * Fields are read directly rather than through the getters, so overriding a getter does not
     * change what is written.
     */
    public static JsonNode write(Zodiac entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // writeEntityType must return an object node, or the cast throws ClassCastException. The
        // three slots are then added beside the entity type's keys in the same object.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        objectNode.put("entity", IntentUtils.writeSlot(entity.entity));
        objectNode.put("attribute_name", IntentUtils.writeSlot(entity.attribute_name));
        objectNode.put("attribute_info", IntentUtils.writeSlot(entity.attribute_info));
        return objectNode;
    }

    /**
     * read uses this constructor and then fills the slots through the setters; until then the
     * slots are null.
     */
    public Zodiac(T entity_type){
        this.entity_type = entity_type;
    }

    /**
     * All three slot parameters are Slot<String>, so passing them out of order still compiles. The
     * order is entity, attribute_name, attribute_info.
     */
    public Zodiac(T entity_type ,Slot<String> entity , Slot<String> attribute_name , Slot<String> attribute_info) {
        // Parameters are stored as given, with no null checks; write later passes any null
        // straight to writeSlot.
        this.entity_type = entity_type;
        this.entity = entity;
        this.attribute_name = attribute_name;
        this.attribute_info = attribute_info;
    }



    /**
     * Same field as getEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getAttributeInfo() {
        return attribute_info;
    }

    @Required
    public Slot<String> getAttributeName() {
        return attribute_name;
    }

    @Required
    public Slot<String> getEntity() {
        return entity;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Each setter returns the raw Zodiac type, so assigning a chained result to a Zodiac<X>
     * variable is an unchecked conversion.
     */
    @Required
    public Zodiac setAttributeInfo(Slot<String> attribute_info) {
        this.attribute_info = attribute_info;
        return this;
    }

    @Required
    public Zodiac setAttributeName(Slot<String> attribute_name) {
        this.attribute_name = attribute_name;
        return this;
    }

    /**
     * No null check, so passing null clears a required slot without any error.
     */
    @Required
    public Zodiac setEntity(Slot<String> entity) {
        this.entity = entity;
        return this;
    }

    @Required
    public Zodiac setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * One required slot, additional_info. read takes it without a has() check, and write always
     * emits the key, even if it is unset.
     */
    public static class year implements EntityType {
        /**
         * The only slot of year, and the only key its write emits.
         */
        @Required private Slot<String> additional_info;

        public year() {
        }

        public year(Slot<String> additional_info) {
            this.additional_info = additional_info;
        }

        /**
         * For an object node with no "additional_info" key, Jackson's get returns null, and that
         * null reaches readSlot.
         */
        public static Zodiac.year read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Zodiac.year value = new Zodiac.year();
            {
                JsonNode node = jsonNode.get("additional_info");
                value.setAdditionalInfo(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        /**
         * Builds a new empty object on every call, so calls share no state. The outer write then
         * adds its slots to this object.
         */
        public static ObjectNode write(Zodiac.year object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("additional_info", IntentUtils.writeSlot(object.additional_info));
            return objectNode;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public Zodiac.year setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            return this;
        }
    }

    /**
     * Same required additional_info handling as year.
     */
    public static class ranking implements EntityType {
        /**
         * Same as year except for the return types. A change to one should be made to both, or the
         * two types will read and write differently.
         */
        @Required private Slot<String> additional_info;

        public ranking() {
        }

        public ranking(Slot<String> additional_info) {
            this.additional_info = additional_info;
        }

        /**
         * A missing key gives readSlot a null node, the same as in year.
         */
        public static Zodiac.ranking read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Zodiac.ranking value = new Zodiac.ranking();
            {
                JsonNode node = jsonNode.get("additional_info");
                value.setAdditionalInfo(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        /**
         * additional_info is the only key; the outer entity, attribute_name and attribute_info
         * keys are added after this by Zodiac.write.
         */
        public static ObjectNode write(Zodiac.ranking object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("additional_info", IntentUtils.writeSlot(object.additional_info));
            return objectNode;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public Zodiac.ranking setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            return this;
        }
    }

    /**
     * No slots: read ignores the node and write returns an empty object, so only the outer three
     * slots are written.
     */
    public static class matching implements EntityType {
        /**
         * The argument is never used, so this works even when jsonNode is null.
         */
        public static Zodiac.matching read(JsonNode jsonNode) {
            Zodiac.matching value = new Zodiac.matching();
            return value;
        }

        /**
         * The empty object returned here becomes the base that Zodiac.write fills with its three
         * slots.
         */
        public static ObjectNode write(Zodiac.matching object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Two required slots. read fetches both without presence checks, and write always emits both
     * keys, null slots included.
     */
    public static class fortune implements EntityType {
        /**
         * Both fields are null after the no-argument constructor until read or the setters fill
         * them.
         */
        @Required private Slot<String> date_desc;
        @Required private Slot<String> additional_info;

        public fortune() {
        }

        /**
         * Both parameters are Slot<String>, so swapped arguments compile silently. date_desc comes
         * first.
         */
        public fortune(Slot<String> date_desc, Slot<String> additional_info) {
            this.date_desc = date_desc;
            this.additional_info = additional_info;
        }

        /**
         * Reads date_desc first, then additional_info. The two are independent, so their order
         * changes nothing except which missing key is reached first.
         */
        public static Zodiac.fortune read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Zodiac.fortune value = new Zodiac.fortune();
            {
                JsonNode node = jsonNode.get("date_desc");
                value.setDateDesc(IntentUtils.readSlot(node, String.class));
            }
            {
                JsonNode node = jsonNode.get("additional_info");
                value.setAdditionalInfo(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        /**
         * Emits date_desc and then additional_info, both of which the outer Zodiac slots may
         * overwrite if their names clash.
         */
        public static ObjectNode write(Zodiac.fortune object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("date_desc", IntentUtils.writeSlot(object.date_desc));
            objectNode.put("additional_info", IntentUtils.writeSlot(object.additional_info));
            return objectNode;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public Slot<String> getDateDesc() {
            return date_desc;
        }

        /**
         * Returns Zodiac.fortune so it can be chained with setDateDesc.
         */
        @Required
        public Zodiac.fortune setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            return this;
        }

        @Required
        public Zodiac.fortune setDateDesc(Slot<String> date_desc) {
            this.date_desc = date_desc;
            return this;
        }
    }

    /**
     * Slot-less, like matching.
     */
    public static class character implements EntityType {
        /**
         * The argument is never used; the result is always a new instance with no state.
         */
        public static Zodiac.character read(JsonNode jsonNode) {
            Zodiac.character value = new Zodiac.character();
            return value;
        }

        /**
         * Always returns a new empty object for the outer write to fill.
         */
        public static ObjectNode write(Zodiac.character object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Same two required slots and handling as fortune.
     */
    public static class age implements EntityType {
        /**
         * Same pair of slots as fortune. Keep the two types in step, since this type adds no rules
         * of its own.
         */
        @Required private Slot<String> date_desc;
        @Required private Slot<String> additional_info;

        public age() {
        }

        /**
         * date_desc first. Both are Slot<String>, so a swap is not caught by the compiler.
         */
        public age(Slot<String> date_desc, Slot<String> additional_info) {
            this.date_desc = date_desc;
            this.additional_info = additional_info;
        }

        /**
         * Same read order and null handling for missing keys as fortune.read.
         */
        public static Zodiac.age read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Zodiac.age value = new Zodiac.age();
            {
                JsonNode node = jsonNode.get("date_desc");
                value.setDateDesc(IntentUtils.readSlot(node, String.class));
            }
            {
                JsonNode node = jsonNode.get("additional_info");
                value.setAdditionalInfo(IntentUtils.readSlot(node, String.class));
            }
            return value;
        }

        /**
         * The key names here must match those in read above, or a written age cannot be read back.
         */
        public static ObjectNode write(Zodiac.age object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("date_desc", IntentUtils.writeSlot(object.date_desc));
            objectNode.put("additional_info", IntentUtils.writeSlot(object.additional_info));
            return objectNode;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public Slot<String> getDateDesc() {
            return date_desc;
        }

        /**
         * Stores the argument as given, null included.
         */
        @Required
        public Zodiac.age setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            return this;
        }

        /**
         * Like the other setters, returns this for chaining and does no checking.
         */
        @Required
        public Zodiac.age setDateDesc(Slot<String> date_desc) {
            this.date_desc = date_desc;
            return this;
        }
    }
}
