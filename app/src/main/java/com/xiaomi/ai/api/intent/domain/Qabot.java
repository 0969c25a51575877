/*
 * Models a Qabot-domain intent as a required entity type plus three optional slots, and converts
 * it to and from Jackson JSON. read resolves the entity type through IntentUtils.readEntityType,
 * then fills each slot whose key is present in the node. write starts from the node produced for
 * that entity type and adds each present slot to it under the same key, so the slot keys sit
 * beside the entity type's own keys in one flat object. The nested classes are entity types with
 * static read/write pairs: telltale mirrors the outer pattern with seven optional slots, and the
 * rest map to an empty object. The entity type must be set, by constructor or setter, before write
 * is called.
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
import java.util.List;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Intent entity for the Qabot domain. Besides the required entity type it carries three optional
 * slots: entity, attribute and edls. The nested classes are the entity types it can hold, and only
 * telltale has slots of its own.
 */
public class Qabot<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Builds a Qabot from its JSON form. The entity type is resolved first, with "Qabot" passed as
     * the domain name along with entityTypeName. Each optional key is read only when v() reports
     * it. A missing key leaves that field at its initial Optional.empty() value, so a read followed by a
     * write keeps the key absent.
     */
    public static Qabot read(JsonNode jsonNode, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot is touched, because the constructor needs
        // it. If that resolution throws one of the three declared checked exceptions, it
        // propagates and no slot is read.
        Qabot qabot = new Qabot(IntentUtils.readEntityType(jsonNode, "Qabot", entityTypeName));
        // Jackson's has() is also true when the key is present with an explicit JSON null, so such
        // a key still reaches readSlot, and how that is handled rests on readSlot.
        if (jsonNode.has("entity")) {
            // readSlot gets only the child node under "entity" plus the value class. The resulting
            // slot is stored through the public setter, so read and hand-built objects fill the
            // field the same way.
            qabot.setEntity(IntentUtils.readSlot(jsonNode.get("entity"), String.class));
        }
        if (jsonNode.has("attribute")) {
            // Same step for "attribute": the child node is read as a String slot and stored
            // through setAttribute.
            qabot.setAttribute(IntentUtils.readSlot(jsonNode.get("attribute"), String.class));
        }
        // edls is read with the raw List.class, so this call names no element type even though the
        // field declares List<EntityLinkingInfo>.
        if (jsonNode.has("edls")) {
            qabot.setEdls(IntentUtils.readSlot(jsonNode.get("edls"), List.class));
        }
        // Only the three slot keys are looked up here. Any other key in the node is not stored by
        // this method, so it cannot reappear when the object is written again.
        return qabot;
    }

    /**
     * Inverse of read. The node built for the entity type is the base object, and each optional
     * slot is added to it under the same key read uses, only when its c() check passes. The cast
     * throws ClassCastException if writeEntityType returns anything other than an ObjectNode.
     */
    public static JsonNode write(Qabot qabot) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slots are added directly to this node rather than nested under a key of their own. A
        // slot key therefore shares the object with the entity type's keys, and because
        // ObjectNode.set replaces an existing entry, a slot would overwrite an entity-type key
        // with the same name.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(qabot.entity_type);
        // An empty Optional produces no key at all rather than a JSON null. This keeps write
        // symmetric with read, which only fills a slot when its key is present.
        if (qabot.entity.isPresent()) {
            // qabot is a raw Qabot, so the generic types of its fields are erased inside this
            // static method. The Slot cast supplies the type that telltale.write gets without one.
            objectNode.set("entity", IntentUtils.writeSlot((Slot) qabot.entity.get()));
        }
        // Same rule for attribute: the key is written only when a slot is held.
        if (qabot.attribute.isPresent()) {
            objectNode.set("attribute", IntentUtils.writeSlot((Slot) qabot.attribute.get()));
        }
        // Same rule for edls: the list slot is passed to writeSlot whole, so element conversion
        // rests on writeSlot.
        if (qabot.edls.isPresent()) {
            // Worked case: a Qabot holding only an edls slot writes as the entity-type object plus
            // one "edls" key. Passing that node back through read restores edls and leaves entity
            // and attribute empty.
            objectNode.set("edls", IntentUtils.writeSlot((Slot) qabot.edls.get()));
        }
        return objectNode;
    }


    /**
     * Each optional slot starts as Optional.empty() and is replaced only through its setter, which read also
     * uses.
     */
    private Optional<Slot<String>> entity = Optional.empty();


    /**
     * Optional String slot stored under the JSON key "attribute". It is filled and emitted
     * independently of entity and edls.
     */
    private Optional<Slot<String>> attribute = Optional.empty();


    /**
     * Optional slot whose value is a list of EntityLinkingInfo, stored under the key "edls". It is
     * the only list-valued slot in this class.
     */
    private Optional<Slot<List<EntityLinkingInfo>>> edls = Optional.empty();

    /**
     * Required. The no-arg constructor leaves it null until setEntityType is called, and write
     * hands it to writeEntityType without a check.
     */
    @Required
    private T entity_type;

    /**
     * read does not use this constructor; it always goes through the one-argument form with a
     * resolved entity type.
     */
    public Qabot() {
    }

    /**
     * Used by read, so every Qabot that read returns already holds the entity type it resolved.
     */
    public Qabot(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The base class gets exactly the stored entity_type here, including null when it was never
     * set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the stored Optional holder itself rather than the slot. Callers test isPresent
     * before calling get, as write does.
     */
    public Optional<Slot<String>> getAttribute() {
        return this.attribute;
    }

    /**
     * Returns the edls holder; the list inside the slot is whatever read or setEdls put there.
     */
    public Optional<Slot<List<EntityLinkingInfo>>> getEdls() {
        return this.edls;
    }

    /**
     * Returns the entity holder itself; an absent "entity" key on read shows up here as an empty
     * Optional.
     */
    public Optional<Slot<String>> getEntity() {
        return this.entity;
    }

    @Required
    public T getEntityType() {
        // Returns the same field as resolveEntityType, so the base class and external callers see
        // the same value.
        return this.entity_type;
    }

    /**
     * Setters store the slot through a.e and return this so calls can be chained.
     */
    public Qabot setAttribute(Slot<String> slot) {
        // read calls this setter too, so any change to how a slot is stored here also changes what
        // read produces.
        this.attribute = Optional.ofNullable(slot);
        return this;
    }

    public Qabot setEdls(Slot<List<EntityLinkingInfo>> slot) {
        // Stores the edls slot; read reaches this with a slot built from the raw List.class.
        this.edls = Optional.ofNullable(slot);
        return this;
    }

    public Qabot setEntity(Slot<String> slot) {
        // Stores the entity slot; returning this allows chains such as new
        // Qabot(type).setEntity(a).setAttribute(b).
        this.entity = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public Qabot setEntityType(T entityType) {
        // Unlike the slot setters, this stores its argument directly without an Optional wrapper,
        // so passing null puts entity_type back to null.
        this.entity_type = entityType;
        return this;
    }

    /**
     * Entity types without fields of their own all have this shape. read ignores its node and
     * always returns a new instance, and write returns a fresh object from
     * IntentUtils.objectMapper with nothing added. Every nested class below except telltale is the
     * same.
     */
    public static class ancientPoem implements EntityType {
        public static ancientPoem read(JsonNode jsonNode) {
            return new ancientPoem();
        }

        /**
         * The instance argument is not consulted, so any two ancientPoem values serialize to the
         * same empty object.
         */
        public static ObjectNode write(ancientPoem ancientpoem) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class animal implements EntityType {
        public static animal read(JsonNode jsonNode) {
            return new animal();
        }

        /**
         * Same empty-object result as the other field-less types; the animal argument is ignored.
         */
        public static ObjectNode write(animal animal) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class arithMathematicalTerm implements EntityType {
        public static arithMathematicalTerm read(JsonNode jsonNode) {
            return new arithMathematicalTerm();
        }

        public static ObjectNode write(arithMathematicalTerm arithmathematicalterm) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class arithMathematicsTheorem implements EntityType {
        public static arithMathematicsTheorem read(JsonNode jsonNode) {
            return new arithMathematicsTheorem();
        }

        public static ObjectNode write(arithMathematicsTheorem arithmathematicstheorem) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class baikeSchoolUniversity implements EntityType {
        public static baikeSchoolUniversity read(JsonNode jsonNode) {
            return new baikeSchoolUniversity();
        }

        public static ObjectNode write(baikeSchoolUniversity baikeschooluniversity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * car has no fields, so the type identity is all it carries; writing it contributes no keys to
     * the outer Qabot object.
     */
    public static class car implements EntityType {
        public static car read(JsonNode jsonNode) {
            return new car();
        }

        public static ObjectNode write(car car) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class carInstruction implements EntityType {
        public static carInstruction read(JsonNode jsonNode) {
            return new carInstruction();
        }

        public static ObjectNode write(carInstruction carinstruction) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class chemistryCompound implements EntityType {
        public static chemistryCompound read(JsonNode jsonNode) {
            return new chemistryCompound();
        }

        public static ObjectNode write(chemistryCompound chemistrycompound) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class chemistryElement implements EntityType {
        public static chemistryElement read(JsonNode jsonNode) {
            return new chemistryElement();
        }

        public static ObjectNode write(chemistryElement chemistryelement) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class company implements EntityType {
        public static company read(JsonNode jsonNode) {
            return new company();
        }

        public static ObjectNode write(company company) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class composition implements EntityType {
        public static composition read(JsonNode jsonNode) {
            return new composition();
        }

        public static ObjectNode write(composition composition) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class conception implements EntityType {
        public static conception read(JsonNode jsonNode) {
            return new conception();
        }

        public static ObjectNode write(conception conception) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class constellationZodiac implements EntityType {
        public static constellationZodiac read(JsonNode jsonNode) {
            return new constellationZodiac();
        }

        public static ObjectNode write(constellationZodiac constellationzodiac) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dictionary implements EntityType {
        public static dictionary read(JsonNode jsonNode) {
            return new dictionary();
        }

        public static ObjectNode write(dictionary dictionary) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class epidemic implements EntityType {
        public static epidemic read(JsonNode jsonNode) {
            return new epidemic();
        }

        public static ObjectNode write(epidemic epidemic) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class event implements EntityType {
        public static event read(JsonNode jsonNode) {
            return new event();
        }

        public static ObjectNode write(event event) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class invention implements EntityType {
        public static invention read(JsonNode jsonNode) {
            return new invention();
        }

        public static ObjectNode write(invention invention) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class medicalDepartment implements EntityType {
        public static medicalDepartment read(JsonNode jsonNode) {
            return new medicalDepartment();
        }

        public static ObjectNode write(medicalDepartment medicaldepartment) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class medicalDisease implements EntityType {
        public static medicalDisease read(JsonNode jsonNode) {
            return new medicalDisease();
        }

        public static ObjectNode write(medicalDisease medicaldisease) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class medicalFood implements EntityType {
        public static medicalFood read(JsonNode jsonNode) {
            return new medicalFood();
        }

        public static ObjectNode write(medicalFood medicalfood) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class medicalHerbal implements EntityType {
        public static medicalHerbal read(JsonNode jsonNode) {
            return new medicalHerbal();
        }

        public static ObjectNode write(medicalHerbal medicalherbal) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class medicalSpecial implements EntityType {
        public static medicalSpecial read(JsonNode jsonNode) {
            return new medicalSpecial();
        }

        public static ObjectNode write(medicalSpecial medicalspecial) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mobileVideoFilm implements EntityType {
        public static mobileVideoFilm read(JsonNode jsonNode) {
            return new mobileVideoFilm();
        }

        public static ObjectNode write(mobileVideoFilm mobilevideofilm) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mobileVideoTvSeries implements EntityType {
        public static mobileVideoTvSeries read(JsonNode jsonNode) {
            return new mobileVideoTvSeries();
        }

        public static ObjectNode write(mobileVideoTvSeries mobilevideotvseries) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class motto implements EntityType {
        public static motto read(JsonNode jsonNode) {
            return new motto();
        }

        public static ObjectNode write(motto motto) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class music implements EntityType {
        public static music read(JsonNode jsonNode) {
            return new music();
        }

        public static ObjectNode write(music music) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class networds implements EntityType {
        public static networds read(JsonNode jsonNode) {
            return new networds();
        }

        public static ObjectNode write(networds networds) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * person follows the field-less pattern; its empty write output is what the Qabot-level slots
     * are added to when it is the entity type.
     */
    public static class person implements EntityType {
        public static person read(JsonNode jsonNode) {
            return new person();
        }

        public static ObjectNode write(person person) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class personUltraman implements EntityType {
        public static personUltraman read(JsonNode jsonNode) {
            return new personUltraman();
        }

        public static ObjectNode write(personUltraman personultraman) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class phonecallOrganization implements EntityType {
        public static phonecallOrganization read(JsonNode jsonNode) {
            return new phonecallOrganization();
        }

        public static ObjectNode write(phonecallOrganization phonecallorganization) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class plant implements EntityType {
        public static plant read(JsonNode jsonNode) {
            return new plant();
        }

        public static ObjectNode write(plant plant) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class readingBook implements EntityType {
        public static readingBook read(JsonNode jsonNode) {
            return new readingBook();
        }

        public static ObjectNode write(readingBook readingbook) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class recipe implements EntityType {
        public static recipe read(JsonNode jsonNode) {
            return new recipe();
        }

        public static ObjectNode write(recipe recipe) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class search implements EntityType {
        public static search read(JsonNode jsonNode) {
            return new search();
        }

        public static ObjectNode write(search search) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class shoppingBrand implements EntityType {
        public static shoppingBrand read(JsonNode jsonNode) {
            return new shoppingBrand();
        }

        public static ObjectNode write(shoppingBrand shoppingbrand) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class sportsFootballTeam implements EntityType {
        public static sportsFootballTeam read(JsonNode jsonNode) {
            return new sportsFootballTeam();
        }

        public static ObjectNode write(sportsFootballTeam sportsfootballteam) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class surnames implements EntityType {
        public static surnames read(JsonNode jsonNode) {
            return new surnames();
        }

        public static ObjectNode write(surnames surnames) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The one Qabot entity type with its own data: seven optional slots, each read and written
     * under a key that matches its field name. A key that is not present stays at Optional.empty().
     */
    public static class telltale implements EntityType {
        /**
         * String slot written and read under the key "ref", the first key checked in both read and
         * write.
         */
        private Optional<Slot<String>> ref = Optional.empty();


        /**
         * String slot under the key "position", second in the fixed key order.
         */
        private Optional<Slot<String>> position = Optional.empty();


        /**
         * Slot typed with Miai.Ordinal rather than String. read passes Miai.Ordinal.class, so the
         * value class used when reading must match this field type.
         */
        private Optional<Slot<Miai.Ordinal>> order = Optional.empty();


        /**
         * String slot under the key "reverse". Despite the name, it holds a plain String like ref
         * and position.
         */
        private Optional<Slot<String>> reverse = Optional.empty();


        /**
         * Slot typed with Miai.Color. Like order, it depends on readSlot converting to that class.
         */
        private Optional<Slot<Miai.Color>> color = Optional.empty();


        /**
         * String slot under the key "keywords". It is a single String slot, not a list.
         */
        private Optional<Slot<String>> keywords = Optional.empty();


        /**
         * String slot under the key "status", the last key checked in both read and write.
         */
        private Optional<Slot<String>> status = Optional.empty();

        /**
         * Keys are checked one at a time, in the same order write emits them. Keys in the node
         * that are not listed here are ignored.
         */
        public static telltale read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // A fresh instance starts with all seven slots empty, and each present key then fills
            // exactly one field. A node containing none of the seven keys therefore yields a
            // telltale that writes back as an empty object.
            telltale telltale = new telltale();
            if (jsonNode.has("ref")) {
                telltale.setRef(IntentUtils.readSlot(jsonNode.get("ref"), String.class));
            }
            if (jsonNode.has("position")) {
                telltale.setPosition(IntentUtils.readSlot(jsonNode.get("position"), String.class));
            }
            if (jsonNode.has("order")) {
                // order and color are read as Miai.Ordinal and Miai.Color; the other five slots
                // are plain strings.
                telltale.setOrder(IntentUtils.readSlot(jsonNode.get("order"), Miai.Ordinal.class));
            }
            if (jsonNode.has("reverse")) {
                telltale.setReverse(IntentUtils.readSlot(jsonNode.get("reverse"), String.class));
            }
            if (jsonNode.has("color")) {
                // color is read with Miai.Color.class; changing the field's type requires changing
                // this class literal to match.
                telltale.setColor(IntentUtils.readSlot(jsonNode.get("color"), Miai.Color.class));
            }
            if (jsonNode.has("keywords")) {
                telltale.setKeywords(IntentUtils.readSlot(jsonNode.get("keywords"), String.class));
            }
            if (jsonNode.has("status")) {
                telltale.setStatus(IntentUtils.readSlot(jsonNode.get("status"), String.class));
            }
            // Keys are handled independently, so a node with only "color" and "status" gives a
            // telltale whose other five getters return empty holders.
            return telltale;
        }

        /**
         * Unlike Qabot.write, this starts from a fresh object rather than from an entity-type
         * node. It needs no Slot cast because telltale is not generic. A key is added only when
         * its c() check passes, mirroring read.
         */
        public static ObjectNode write(telltale telltale) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Because telltale has no entity type of its own, the base is an empty object, and
            // only present slots are added to it.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Keys are inserted in this fixed order, and ObjectNode keeps insertion order. For
            // example, new telltale().setStatus(s).setRef(r) writes "ref" before "status",
            // whatever order the setters were called in.
            if (telltale.ref.isPresent()) {
                objectNode.set("ref", IntentUtils.writeSlot(telltale.ref.get()));
            }
            if (telltale.position.isPresent()) {
                objectNode.set("position", IntentUtils.writeSlot(telltale.position.get()));
            }
            if (telltale.order.isPresent()) {
                // order is written through the same writeSlot as the String slots; the
                // Miai.Ordinal value is converted there.
                objectNode.set("order", IntentUtils.writeSlot(telltale.order.get()));
            }
            if (telltale.reverse.isPresent()) {
                objectNode.set("reverse", IntentUtils.writeSlot(telltale.reverse.get()));
            }
            if (telltale.color.isPresent()) {
                // color likewise goes through writeSlot with its Miai.Color value.
                objectNode.set("color", IntentUtils.writeSlot(telltale.color.get()));
            }
            if (telltale.keywords.isPresent()) {
                objectNode.set("keywords", IntentUtils.writeSlot(telltale.keywords.get()));
            }
            if (telltale.status.isPresent()) {
                objectNode.set("status", IntentUtils.writeSlot(telltale.status.get()));
            }
            // With all seven slots set, the result has seven keys; with none set, it is {}.
            return objectNode;
        }

        /**
         * Getters return the Optional holders themselves, and write reads the same fields
         * directly.
         */
        public Optional<Slot<Miai.Color>> getColor() {
            return this.color;
        }

        public Optional<Slot<String>> getKeywords() {
            return this.keywords;
        }

        /**
         * Returns the Ordinal holder; it is empty when "order" was absent on read.
         */
        public Optional<Slot<Miai.Ordinal>> getOrder() {
            return this.order;
        }

        public Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public Optional<Slot<String>> getRef() {
            return this.ref;
        }

        public Optional<Slot<String>> getReverse() {
            return this.reverse;
        }

        public Optional<Slot<String>> getStatus() {
            return this.status;
        }

        /**
         * Each telltale setter returns the same instance for chaining, and read uses these setters
         * to fill every field.
         */
        public telltale setColor(Slot<Miai.Color> slot) {
            this.color = Optional.ofNullable(slot);
            return this;
        }

        public telltale setKeywords(Slot<String> slot) {
            this.keywords = Optional.ofNullable(slot);
            return this;
        }

        /**
         * Stores the order slot, which read builds with Miai.Ordinal.class.
         */
        public telltale setOrder(Slot<Miai.Ordinal> slot) {
            this.order = Optional.ofNullable(slot);
            return this;
        }

        public telltale setPosition(Slot<String> slot) {
            this.position = Optional.ofNullable(slot);
            return this;
        }

        /**
         * Stores the ref slot, which is the first key emitted by write.
         */
        public telltale setRef(Slot<String> slot) {
            this.ref = Optional.ofNullable(slot);
            return this;
        }

        public telltale setReverse(Slot<String> slot) {
            this.reverse = Optional.ofNullable(slot);
            return this;
        }

        public telltale setStatus(Slot<String> slot) {
            this.status = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * timeFestival is field-less: read discards its node, and write returns a new empty object
     * each call.
     */
    public static class timeFestival implements EntityType {
        public static timeFestival read(JsonNode jsonNode) {
            return new timeFestival();
        }

        public static ObjectNode write(timeFestival timefestival) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class timeTime implements EntityType {
        public static timeTime read(JsonNode jsonNode) {
            return new timeTime();
        }

        /**
         * The timetime argument is ignored; the output does not depend on the instance.
         */
        public static ObjectNode write(timeTime timetime) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class touristSpotCity implements EntityType {
        public static touristSpotCity read(JsonNode jsonNode) {
            return new touristSpotCity();
        }

        public static ObjectNode write(touristSpotCity touristspotcity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class touristSpotCountry implements EntityType {
        public static touristSpotCountry read(JsonNode jsonNode) {
            return new touristSpotCountry();
        }

        public static ObjectNode write(touristSpotCountry touristspotcountry) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class touristSpotCounty implements EntityType {
        public static touristSpotCounty read(JsonNode jsonNode) {
            return new touristSpotCounty();
        }

        public static ObjectNode write(touristSpotCounty touristspotcounty) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class touristSpotPlace implements EntityType {
        public static touristSpotPlace read(JsonNode jsonNode) {
            return new touristSpotPlace();
        }

        public static ObjectNode write(touristSpotPlace touristspotplace) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class touristSpotProvince implements EntityType {
        public static touristSpotProvince read(JsonNode jsonNode) {
            return new touristSpotProvince();
        }

        public static ObjectNode write(touristSpotProvince touristspotprovince) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class touristSpotScenic implements EntityType {
        public static touristSpotScenic read(JsonNode jsonNode) {
            return new touristSpotScenic();
        }

        public static ObjectNode write(touristSpotScenic touristspotscenic) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class translationEnglish implements EntityType {
        public static translationEnglish read(JsonNode jsonNode) {
            return new translationEnglish();
        }

        public static ObjectNode write(translationEnglish translationenglish) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The last entity type declared, with the same empty round trip: write gives {}, and read on
     * that {} gives a new xiehouyu.
     */
    public static class xiehouyu implements EntityType {
        public static xiehouyu read(JsonNode jsonNode) {
            return new xiehouyu();
        }

        public static ObjectNode write(xiehouyu xiehouyu) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
