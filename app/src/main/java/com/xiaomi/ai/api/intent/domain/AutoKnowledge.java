/*
 * Maps one domain entity between JSON and objects. read resolves the entity type through
 * IntentUtils.readEntityType, then adds an optional status slot. write starts from the node
 * returned by IntentUtils.writeEntityType and puts status back into it. The nested classes
 * legislation, entity and autoPlate are entity types. Each has static read and write methods that
 * copy optional slots between a JsonNode and Optional fields through IntentUtils.readSlot and
 * writeSlot. Their setters return this so calls can be chained.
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

/**
 * Entity made of an entity type plus an optional top-level status slot, read and written after the
 * entity type.
 */
public class AutoKnowledge<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot here is optional. read sets only the keys present and write emits only the slots
     * present, so absent keys stay absent across a round trip.
     */
    public static class legislation implements EntityType {

        /**
         * Each key is guarded by has(), which in Jackson is also true for a key whose value is an
         * explicit JSON null. Such a key still passes the check and its null node is handed to
         * readSlot.
         */
        public static legislation read(JsonNode jsonData) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            legislation p = new legislation();
            // For input {"seat": ...} only seat gets set, and the other nine fields stay
            // Optional.empty(). A later write then emits just the "seat" key.
            if (jsonData.has("car_type")) {
                p.setCarType(IntentUtils.readSlot(jsonData.get("car_type"), String.class));
            }
            if (jsonData.has("car_status")) {
                p.setCarStatus(IntentUtils.readSlot(jsonData.get("car_status"), String.class));
            }
            if (jsonData.has("seat")) {
                p.setSeat(IntentUtils.readSlot(jsonData.get("seat"), String.class));
            }
            if (jsonData.has("road_type")) {
                p.setRoadType(IntentUtils.readSlot(jsonData.get("road_type"), String.class));
            }
            if (jsonData.has("road_condition")) {
                p.setRoadCondition(IntentUtils.readSlot(jsonData.get("road_condition"), String.class));
            }
            if (jsonData.has("illegal_action")) {
                p.setIllegalAction(IntentUtils.readSlot(jsonData.get("illegal_action"), String.class));
            }
            if (jsonData.has("punish_type")) {
                p.setPunishType(IntentUtils.readSlot(jsonData.get("punish_type"), String.class));
            }
            if (jsonData.has("goods")) {
                p.setGoods(IntentUtils.readSlot(jsonData.get("goods"), String.class));
            }
            if (jsonData.has("injury_degree")) {
                p.setInjuryDegree(IntentUtils.readSlot(jsonData.get("injury_degree"), String.class));
            }
            if (jsonData.has("degree")) {
                // degree is the only non-string slot in this type. A change to its type has to be
                // made in read, the field, the getter and the setter together.
                p.setDegree(IntentUtils.readSlot(jsonData.get("degree"), Miai.Fraction.class));
            }
            return p;
        }

        /**
         * Keys are added in a fixed order from car_type to degree, whatever order the input had.
         * Jackson's ObjectNode keeps insertion order, so the output key order is set by this
         * method alone.
         */
        public static ObjectNode write(legislation w) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            if (w.car_type.isPresent()) {
                t.set("car_type", IntentUtils.writeSlot(w.car_type.get()));
            }
            if (w.car_status.isPresent()) {
                t.set("car_status", IntentUtils.writeSlot(w.car_status.get()));
            }
            if (w.seat.isPresent()) {
                t.set("seat", IntentUtils.writeSlot(w.seat.get()));
            }
            if (w.road_type.isPresent()) {
                t.set("road_type", IntentUtils.writeSlot(w.road_type.get()));
            }
            if (w.road_condition.isPresent()) {
                t.set("road_condition", IntentUtils.writeSlot(w.road_condition.get()));
            }
            if (w.illegal_action.isPresent()) {
                t.set("illegal_action", IntentUtils.writeSlot(w.illegal_action.get()));
            }
            if (w.punish_type.isPresent()) {
                t.set("punish_type", IntentUtils.writeSlot(w.punish_type.get()));
            }
            if (w.goods.isPresent()) {
                t.set("goods", IntentUtils.writeSlot(w.goods.get()));
            }
            if (w.injury_degree.isPresent()) {
                t.set("injury_degree", IntentUtils.writeSlot(w.injury_degree.get()));
            }
            // degree goes through the same writeSlot call as the string slots. The Fraction value
            // type only matters on the read side, where its class is passed to readSlot.
            if (w.degree.isPresent()) {
                t.set("degree", IntentUtils.writeSlot(w.degree.get()));
            }
            return t;
        }

        /**
         * All slots start empty rather than null, so write can call isPresent without a null
         * check.
         */
        private Optional<Slot<String>> car_type = Optional.empty();
        private Optional<Slot<String>> car_status = Optional.empty();
        private Optional<Slot<String>> seat = Optional.empty();
        private Optional<Slot<String>> road_type = Optional.empty();
        private Optional<Slot<String>> road_condition = Optional.empty();
        private Optional<Slot<String>> illegal_action = Optional.empty();
        private Optional<Slot<String>> punish_type = Optional.empty();
        private Optional<Slot<String>> goods = Optional.empty();
        private Optional<Slot<String>> injury_degree = Optional.empty();
        private Optional<Slot<Miai.Fraction>> degree = Optional.empty();



        /**
         * Each getter returns the Optional field itself, never null. Empty means the key was
         * absent when read, or the slot was never set or was cleared.
         */
        public Optional<Slot<String>> getCarStatus() {
            return this.car_status;
        }

        public Optional<Slot<String>> getCarType() {
            return this.car_type;
        }

        public Optional<Slot<Miai.Fraction>> getDegree() {
            return this.degree;
        }

        public Optional<Slot<String>> getGoods() {
            return this.goods;
        }

        public Optional<Slot<String>> getIllegalAction() {
            return this.illegal_action;
        }

        public Optional<Slot<String>> getInjuryDegree() {
            return this.injury_degree;
        }

        public Optional<Slot<String>> getPunishType() {
            return this.punish_type;
        }

        public Optional<Slot<String>> getRoadCondition() {
            return this.road_condition;
        }

        public Optional<Slot<String>> getRoadType() {
            return this.road_type;
        }

        public Optional<Slot<String>> getSeat() {
            return this.seat;
        }

        /**
         * Passing null clears the slot, so write leaves the key out. Setters chain, for example
         * new legislation().setSeat(a).setGoods(b) sets two slots and leaves the other eight
         * empty.
         */
        public legislation setCarStatus(Slot<String> car_status) {
            this.car_status = Optional.ofNullable(car_status);
            return this;
        }

        public legislation setCarType(Slot<String> car_type) {
            this.car_type = Optional.ofNullable(car_type);
            return this;
        }

        /**
         * The parameter type Slot<Miai.Fraction> must stay in step with Miai.Fraction.class in
         * read. readSlot's result is passed straight to this setter.
         */
        public legislation setDegree(Slot<Miai.Fraction> degree) {
            this.degree = Optional.ofNullable(degree);
            return this;
        }

        public legislation setGoods(Slot<String> goods) {
            this.goods = Optional.ofNullable(goods);
            return this;
        }

        public legislation setIllegalAction(Slot<String> illegal_action) {
            this.illegal_action = Optional.ofNullable(illegal_action);
            return this;
        }

        public legislation setInjuryDegree(Slot<String> injury_degree) {
            this.injury_degree = Optional.ofNullable(injury_degree);
            return this;
        }

        public legislation setPunishType(Slot<String> punish_type) {
            this.punish_type = Optional.ofNullable(punish_type);
            return this;
        }

        public legislation setRoadCondition(Slot<String> road_condition) {
            this.road_condition = Optional.ofNullable(road_condition);
            return this;
        }

        public legislation setRoadType(Slot<String> road_type) {
            this.road_type = Optional.ofNullable(road_type);
            return this;
        }

        public legislation setSeat(Slot<String> seat) {
            this.seat = Optional.ofNullable(seat);
            return this;
        }

    }
    /**
     * Carries one optional entity_name slot, handled the same way as the optional slots in
     * legislation.
     */
    public static class entity implements EntityType {

        /**
         * Input without entity_name gives an entity whose write output is an empty object {}. The
         * reverse direction reads {} back to the same empty state.
         */
        public static entity read(JsonNode jsonData) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            entity p = new entity();
            if (jsonData.has("entity_name")) {
                p.setEntityName(IntentUtils.readSlot(jsonData.get("entity_name"), String.class));
            }
            return p;
        }

        /**
         * The entity_name key is emitted only when the slot is present. This mirrors the has()
         * check in read.
         */
        public static ObjectNode write(entity w) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            if (w.entity_name.isPresent()) {
                t.set("entity_name", IntentUtils.writeSlot(w.entity_name.get()));
            }
            return t;
        }

        private Optional<Slot<String>> entity_name = Optional.empty();



        public Optional<Slot<String>> getEntityName() {
            return this.entity_name;
        }

        public entity setEntityName(Slot<String> entity_name) {
            this.entity_name = Optional.ofNullable(entity_name);
            return this;
        }

    }
    /**
     * code is a plain string while the location parts use Miai slot types. Each key is read on its
     * own, and nothing checks that province, city and district agree.
     */
    public static class autoPlate implements EntityType {

        /**
         * For input with only "code" and "city", those two slots are set. province, district and
         * location stay empty, and a later write emits only code and city.
         */
        public static autoPlate read(JsonNode jsonData) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            autoPlate p = new autoPlate();
            if (jsonData.has("code")) {
                p.setCode(IntentUtils.readSlot(jsonData.get("code"), String.class));
            }
            if (jsonData.has("province")) {
                // The Miai class passed to readSlot picks the value type of the slot. It has to
                // match the matching setter's parameter type, here Slot<Miai.Province>.
                p.setProvince(IntentUtils.readSlot(jsonData.get("province"), Miai.Province.class));
            }
            if (jsonData.has("city")) {
                p.setCity(IntentUtils.readSlot(jsonData.get("city"), Miai.City.class));
            }
            if (jsonData.has("district")) {
                p.setDistrict(IntentUtils.readSlot(jsonData.get("district"), Miai.District.class));
            }
            if (jsonData.has("location")) {
                p.setLocation(IntentUtils.readSlot(jsonData.get("location"), Miai.Location.class));
            }
            return p;
        }

        /**
         * Output order is code, province, city, district, location, the same order read checks the
         * keys in.
         */
        public static ObjectNode write(autoPlate w) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            if (w.code.isPresent()) {
                t.set("code", IntentUtils.writeSlot(w.code.get()));
            }
            if (w.province.isPresent()) {
                t.set("province", IntentUtils.writeSlot(w.province.get()));
            }
            if (w.city.isPresent()) {
                t.set("city", IntentUtils.writeSlot(w.city.get()));
            }
            if (w.district.isPresent()) {
                t.set("district", IntentUtils.writeSlot(w.district.get()));
            }
            if (w.location.isPresent()) {
                t.set("location", IntentUtils.writeSlot(w.location.get()));
            }
            return t;
        }

        /**
         * Each field starts as Optional.empty(), so write can test isPresent on any of them
         * without a null check.
         */
        private Optional<Slot<String>> code = Optional.empty();
        private Optional<Slot<Miai.Province>> province = Optional.empty();
        private Optional<Slot<Miai.City>> city = Optional.empty();
        private Optional<Slot<Miai.District>> district = Optional.empty();
        private Optional<Slot<Miai.Location>> location = Optional.empty();



        /**
         * Getters return the stored Optional. Callers test isPresent before get to tell an absent
         * key from a set one.
         */
        public Optional<Slot<Miai.City>> getCity() {
            return this.city;
        }

        public Optional<Slot<String>> getCode() {
            return this.code;
        }

        public Optional<Slot<Miai.District>> getDistrict() {
            return this.district;
        }

        public Optional<Slot<Miai.Location>> getLocation() {
            return this.location;
        }

        public Optional<Slot<Miai.Province>> getProvince() {
            return this.province;
        }

        /**
         * null clears the slot to empty, the same as in the other setters of this file. Each
         * setter returns this for chaining.
         */
        public autoPlate setCity(Slot<Miai.City> city) {
            this.city = Optional.ofNullable(city);
            return this;
        }

        public autoPlate setCode(Slot<String> code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public autoPlate setDistrict(Slot<Miai.District> district) {
            this.district = Optional.ofNullable(district);
            return this;
        }

        public autoPlate setLocation(Slot<Miai.Location> location) {
            this.location = Optional.ofNullable(location);
            return this;
        }

        public autoPlate setProvince(Slot<Miai.Province> province) {
            this.province = Optional.ofNullable(province);
            return this;
        }

    }

    /**
     * Unlike entity_type, status is optional and starts empty, so write can test isPresent
     * directly.
     */
    private Optional<Slot<AutoStatus>> status = Optional.empty();

    @Required
    private T entity_type;



    /**
     * Leaves entity_type null until setEntityType is called. A write made before that passes null
     * to writeEntityType.
     */
    public AutoKnowledge() {
    }

    public AutoKnowledge(
        T entity_type
    ) {
        // The given entity type is stored as is, with no null check.
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field, so the result follows the latest setEntityType call.
        return this.entity_type;
    }

    public static AutoKnowledge read(JsonNode jsonData, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The entity type is resolved first, under the domain name "AutoKnowledge". status is set
        // only when its key exists, so a missing key leaves it empty.
        AutoKnowledge<EntityType> result = new AutoKnowledge<EntityType>(IntentUtils.readEntityType(jsonData, "AutoKnowledge", traceId));
        {
            // var is scoped to this block, so each key read in read keeps its own local variable.
            Slot<AutoStatus> var;
            if (jsonData.has("status")) {
                // AutoStatus.class fixes the slot's value type, matching the Slot<AutoStatus>
                // parameter of setStatus.
                var = IntentUtils.readSlot(jsonData.get("status"), AutoStatus.class);
                result.setStatus(var);
            }
        }
        return result;
    }

    /**
     * data is a raw AutoKnowledge, so its fields are seen with erased generic types inside this
     * method.
     */
    public static JsonNode write(AutoKnowledge data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns anything other than an
        // ObjectNode.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        {
            JsonNode var;
            // status is written only when present, mirroring the has() check in read.
            if (data.status.isPresent()) {
                // With the raw parameter, data.status is a plain Optional and get() returns
                // Object. The cast to Slot is needed to call writeSlot.
                var = IntentUtils.writeSlot((Slot) data.status.get());
                // ObjectNode.set replaces an existing key. If the entity type's node already held
                // "status", this value takes its place.
                result.set("status", var);
            }
        }
        return result;
    }

    /**
     * Returns null if the entity was built with the no-argument constructor and never given an
     * entity type.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the Optional as stored. It is empty after read when the input had no status key.
     */
    public Optional<Slot<AutoStatus>> getStatus() {
        return this.status;
    }

    /**
     * Replaces entity_type with no null check and returns this. A later write serialises whichever
     * entity type was set last.
     */
    @Required
    public AutoKnowledge setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public AutoKnowledge setStatus(Slot<AutoStatus> status) {
        // A null argument resets status to empty rather than storing null.
        this.status = Optional.ofNullable(status);
        return this;
    }

}
