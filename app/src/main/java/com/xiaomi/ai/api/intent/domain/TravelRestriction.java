/*
 * Models a travel-restriction intent as an entity type plus three required slots (location,
 * datetime, plate number), and converts it to and from Jackson JSON. read first resolves the
 * entity type through IntentUtils.readEntityType under the name "TravelRestriction", then fills
 * the slots through the chaining setters. write reverses this: it takes the entity type's object
 * node and adds the three slot keys to it. The nested classes are the entity types the generic
 * parameter can take, and each has its own static read and write.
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

public class TravelRestriction<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<Miai.Location> location;
    @Required
    private Slot<Miai.Datetime> datetime;
    @Required
    private Slot<String> plate_number;

    public TravelRestriction() {
    }

    /**
     * Slots are read without a node.has check. A missing key makes node.get return null, and that
     * null goes straight to readSlot, so the outcome for absent keys depends on readSlot. The
     * entity type is resolved first because the constructor needs it.
     */
    public static TravelRestriction read(JsonNode node, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TravelRestriction travelRestriction = new TravelRestriction(IntentUtils.readEntityType(node, "TravelRestriction", intent));
        travelRestriction.setLocation(IntentUtils.<Miai.Location>readSlot(node.get("location"), Miai.Location.class));
        travelRestriction.setDatetime(IntentUtils.<Miai.Datetime>readSlot(node.get("datetime"), Miai.Datetime.class));
        travelRestriction.setPlateNumber(IntentUtils.<String>readSlot(node.get("plate_number"), String.class));
        return travelRestriction;
    }

    /**
     * The slot keys follow the order location, datetime, plate_number, after whatever fields
     * writeEntityType produced. All three are written even when a slot field is null, and
     * writeSlot decides what a null becomes.
     */
    public static JsonNode write(TravelRestriction travelRestriction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode. Any other JsonNode subtype
        // fails here with ClassCastException before any slot is written.
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(travelRestriction.entity_type);
        entityType.set("location", IntentUtils.writeSlot(travelRestriction.location));
        entityType.set("datetime", IntentUtils.writeSlot(travelRestriction.datetime));
        entityType.set("plate_number", IntentUtils.writeSlot(travelRestriction.plate_number));
        return entityType;
    }

    public TravelRestriction(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets all four required fields at once, assigning them directly without going through the
     * setters.
     */
    public TravelRestriction(T entity_type, Slot<Miai.Location> location, Slot<Miai.Datetime> datetime, Slot<String> plate_number) {
        this.entity_type = entity_type;
        this.location = location;
        this.datetime = datetime;
        this.plate_number = plate_number;
    }

    /**
     * Returns the stored type instead of building one, so the entity reports whichever nested type
     * read or a constructor supplied.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<Miai.Datetime> getDatetime() {
        return this.datetime;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<Miai.Location> getLocation() {
        return this.location;
    }

    @Required
    public Slot<String> getPlateNumber() {
        return this.plate_number;
    }

    /**
     * The setters assign the slot as given, null included, and return this so read can chain them.
     */
    @Required
    public TravelRestriction setDatetime(Slot<Miai.Datetime> slot) {
        this.datetime = slot;
        return this;
    }

    @Required
    public TravelRestriction setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public TravelRestriction setLocation(Slot<Miai.Location> slot) {
        this.location = slot;
        return this;
    }

    @Required
    public TravelRestriction setPlateNumber(Slot<String> slot) {
        this.plate_number = slot;
        return this;
    }

    /**
     * Marker entity type with no data: read ignores the node and write emits an empty object, so a
     * round trip keeps only the type itself. city, outer, plateNumber, deduction, whyNot,
     * writeNumber, whenRestrict and whichCity follow the same pattern.
     */
    public static class region implements EntityType {
        public static region read(JsonNode node) {
            return new region();
        }

        public static ObjectNode write(region region) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class city implements EntityType {
        public static city read(JsonNode node) {
            return new city();
        }

        public static ObjectNode write(city city) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class outer implements EntityType {
        public static outer read(JsonNode node) {
            return new outer();
        }

        public static ObjectNode write(outer outer) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class plateNumber implements EntityType {
        public static plateNumber read(JsonNode node) {
            return new plateNumber();
        }

        public static ObjectNode write(plateNumber plateNumber) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class deduction implements EntityType {
        public static deduction read(JsonNode node) {
            return new deduction();
        }

        public static ObjectNode write(deduction deduction) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class whyNot implements EntityType {
        public static whyNot read(JsonNode node) {
            return new whyNot();
        }

        public static ObjectNode write(whyNot whyNot) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Unlike the marker types, this one carries a required Integer slot under the key name.
     */
    public static class restrictNumber implements EntityType {
        @Required
        private Slot<Integer> name;

        public restrictNumber(Slot<Integer> slot) {
            this.name = slot;
        }

        /**
         * Uses the no-argument constructor, then setName. name is read unconditionally, so a
         * missing key passes null from node.get to readSlot.
         */
        public static restrictNumber read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            restrictNumber restrictNumber = new restrictNumber();
            restrictNumber.setName(IntentUtils.<Integer>readSlot(node.get("name"), Integer.class));
            return restrictNumber;
        }

        /**
         * Writes only the name key. The object starts empty, so no other fields appear.
         */
        public static ObjectNode write(restrictNumber restrictNumber) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("name", IntentUtils.writeSlot(restrictNumber.name));
            return objectNode;
        }

        public restrictNumber() {
        }

        @Required
        public Slot<Integer> getName() {
            return this.name;
        }

        @Required
        public restrictNumber setName(Slot<Integer> slot) {
            this.name = slot;
            return this;
        }
    }

    public static class writeNumber implements EntityType {
        public static writeNumber read(JsonNode node) {
            return new writeNumber();
        }

        public static ObjectNode write(writeNumber writeNumber) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class whenRestrict implements EntityType {
        public static whenRestrict read(JsonNode node) {
            return new whenRestrict();
        }

        public static ObjectNode write(whenRestrict whenRestrict) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class whichCity implements EntityType {
        public static whichCity read(JsonNode node) {
            return new whichCity();
        }

        public static ObjectNode write(whichCity whichCity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
