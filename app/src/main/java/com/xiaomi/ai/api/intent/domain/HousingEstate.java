/*
 * Models a housing-estate intent entity as a required entity type plus four optional slots (name,
 * city, district, area), and converts it to and from a Jackson JSON object. The static read builds
 * the entity type from the node first, then attaches each slot whose key the node contains. The
 * static write starts from the node produced for the entity type and adds one key for each slot
 * that is present, so slots absent on input stay absent on output. The nested classes are entity
 * types with no fields, and each maps to an empty JSON object.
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

public class HousingEstate<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Type tag of the entity, returned by the resolveEntityType override and by getEntityType;
     * unlike the slots it is stored directly, not wrapped in Optional.
     */
    @Required
    private T entity_type;
    /**
     * Each slot field starts as an empty Optional and changes only through its setter, so the
     * getters never return null and write can test isPresent without a null check.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<Miai.District>> district = Optional.empty();
    private Optional<Slot<String>> area = Optional.empty();

    /**
     * The no-arg constructor leaves entity_type null, so call setEntityType before write, which
     * hands entity_type to IntentUtils.writeEntityType as it is.
     */
    public HousingEstate() {
    }

    /**
     * The entity type is read first so the object exists before any slot is attached. Each slot is
     * read only when its key is present, so a missing key leaves that field empty instead of
     * failing. For example, a node holding only name and city yields empty district and area. The
     * literal "HousingEstate" and optional2 are passed to IntentUtils.readEntityType unchanged.
     */
    public static HousingEstate read(JsonNode jsonNode, Optional<String> optional2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HousingEstate housingEstate = new HousingEstate(IntentUtils.readEntityType(jsonNode, "HousingEstate", optional2));
        if (jsonNode.has("name")) {
            housingEstate.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        if (jsonNode.has("city")) {
            housingEstate.setCity(IntentUtils.readSlot(jsonNode.get("city"), Miai.City.class));
        }
        if (jsonNode.has("district")) {
            housingEstate.setDistrict(IntentUtils.readSlot(jsonNode.get("district"), Miai.District.class));
        }
        if (jsonNode.has("area")) {
            housingEstate.setArea(IntentUtils.readSlot(jsonNode.get("area"), String.class));
        }
        return housingEstate;
    }

    public static JsonNode write(HousingEstate housingEstate) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys go onto the same node returned for the entity type, so both share one JSON
        // object. The cast throws ClassCastException if that node is not an object node, and set
        // replaces any key of the same name already there.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(housingEstate.entity_type);
        // The parameter has the raw type HousingEstate, so its fields are seen as raw Optional and
        // get() returns Object; the cast to Slot gives writeSlot an argument of the type it
        // accepts.
        if (housingEstate.name.isPresent()) {
            objectNode.set("name", IntentUtils.writeSlot((Slot) housingEstate.name.get()));
        }
        if (housingEstate.city.isPresent()) {
            objectNode.set("city", IntentUtils.writeSlot((Slot) housingEstate.city.get()));
        }
        if (housingEstate.district.isPresent()) {
            objectNode.set("district", IntentUtils.writeSlot((Slot) housingEstate.district.get()));
        }
        if (housingEstate.area.isPresent()) {
            objectNode.set("area", IntentUtils.writeSlot((Slot) housingEstate.area.get()));
        }
        return objectNode;
    }

    public HousingEstate(T t) {
        this.entity_type = t;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getArea() {
        return this.area;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return this.district;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    /**
     * Each slot setter wraps the slot in Optional.of and returns this, so calls can be chained, as
     * in new HousingEstate(t).setName(n).setCity(c).
     */
    public HousingEstate setArea(Slot<String> slot) {
        this.area = Optional.of(slot);
        return this;
    }

    public HousingEstate setCity(Slot<Miai.City> slot) {
        this.city = Optional.of(slot);
        return this;
    }

    public HousingEstate setDistrict(Slot<Miai.District> slot) {
        this.district = Optional.of(slot);
        return this;
    }

    @Required
    public HousingEstate setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public HousingEstate setName(Slot<String> slot) {
        this.name = Optional.of(slot);
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores the node it is given and write builds a
     * fresh empty object, so only the choice of class carries meaning. Each of the other nested
     * types in this class follows the same pattern.
     */
    public static class address implements EntityType {
        public static address read(JsonNode jsonNode) {
            return new address();
        }

        public static ObjectNode write(address addressEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class community implements EntityType {
        public static community read(JsonNode jsonNode) {
            return new community();
        }

        public static ObjectNode write(community communityEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class communityProperty implements EntityType {
        public static communityProperty read(JsonNode jsonNode) {
            return new communityProperty();
        }

        public static ObjectNode write(communityProperty communityProperty) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class communitySupporting implements EntityType {
        public static communitySupporting read(JsonNode jsonNode) {
            return new communitySupporting();
        }

        public static ObjectNode write(communitySupporting communitySupporting) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class communityType implements EntityType {
        public static communityType read(JsonNode jsonNode) {
            return new communityType();
        }

        public static ObjectNode write(communityType communityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dateBuilt implements EntityType {
        public static dateBuilt read(JsonNode jsonNode) {
            return new dateBuilt();
        }

        public static ObjectNode write(dateBuilt dateBuilt) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class developer implements EntityType {
        public static developer read(JsonNode jsonNode) {
            return new developer();
        }

        public static ObjectNode write(developer developer) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class info implements EntityType {
        public static info read(JsonNode jsonNode) {
            return new info();
        }

        public static ObjectNode write(info infoEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class intro implements EntityType {
        public static intro read(JsonNode jsonNode) {
            return new intro();
        }

        public static ObjectNode write(intro introEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class numberBuildings implements EntityType {
        public static numberBuildings read(JsonNode jsonNode) {
            return new numberBuildings();
        }

        public static ObjectNode write(numberBuildings numberBuildings) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class price implements EntityType {
        public static price read(JsonNode jsonNode) {
            return new price();
        }

        public static ObjectNode write(price priceEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like the other field-less types, a questionAnswer written and then read back gives a new,
     * equivalent instance, because neither direction looks at any content.
     */
    public static class questionAnswer implements EntityType {
        public static questionAnswer read(JsonNode jsonNode) {
            return new questionAnswer();
        }

        public static ObjectNode write(questionAnswer questionAnswer) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
