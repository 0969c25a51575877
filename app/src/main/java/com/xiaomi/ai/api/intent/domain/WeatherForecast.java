/*
 * Models a weather-forecast intent as a generic IntentionEntity whose type parameter T is one of
 * the nested entity classes (meteorology, temperature, clothesIndex and so on), plus eleven
 * optional location and time slots. Static read builds an instance from a JSON object. It first
 * resolves the entity type through IntentUtils.readEntityType, then attaches each slot whose key
 * is present. Static write reverses this: it starts from the JSON that IntentUtils.writeEntityType
 * produces for the entity type and adds one key per present slot. Each nested entity class has its
 * own read/write pair in the same style. The nested enums map slot values to and from their string
 * names and fall back to their first constant for unknown names.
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

public class WeatherForecast<T extends EntityType> extends IntentionEntity<T, general> {
    public static class meteorology implements EntityType {
        @Required
        private Slot<MeteorologyType> type;

        /**
         * No has() guard precedes the lookup, so the result of jsonNode.get("type") is handed to
         * readSlot even when the key is missing, in which case Jackson's get yields null.
         */
        public static meteorology read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            meteorology entity = new meteorology();
            entity.setType(IntentUtils.readSlot(jsonNode.get("type"), MeteorologyType.class));
            return entity;
        }

        /**
         * Emits exactly one key, "type", mirroring read. The slot itself is turned into JSON by
         * IntentUtils.writeSlot, and the field is read directly rather than through getType.
         */
        public static ObjectNode write(meteorology entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("type", IntentUtils.writeSlot(entity.type));
            return jsonNode;
        }

        /**
         * Leaves type null until setType or the one-argument constructor supplies a slot; read
         * takes this path and then calls setType.
         */
        public meteorology() {
        }

        public meteorology(Slot<MeteorologyType> slot) {
            this.type = slot;
        }

        @Required
        public Slot<MeteorologyType> getType() {
            return type;
        }

        /**
         * Returns this so calls can be chained, for example new meteorology().setType(slot).
         */
        @Required
        public meteorology setType(Slot<MeteorologyType> slot) {
            this.type = slot;
            return this;
        }
    }

    /**
     * Same single required "type" slot shape as meteorology, but the value is a TemperatureType
     * such as Maximum, Minimum or Apparent.
     */
    public static class temperature implements EntityType {
        @Required
        private Slot<TemperatureType> type;

        /**
         * Reads "type" with TemperatureType.class, so string values go through that enum's names
         * rather than MeteorologyType's.
         */
        public static temperature read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            temperature entity = new temperature();
            entity.setType(IntentUtils.readSlot(jsonNode.get("type"), TemperatureType.class));
            return entity;
        }

        /**
         * Writes only the "type" key, matching what read consumes.
         */
        public static ObjectNode write(temperature entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("type", IntentUtils.writeSlot(entity.type));
            return jsonNode;
        }

        public temperature() {
        }

        public temperature(Slot<TemperatureType> slot) {
            this.type = slot;
        }

        @Required
        public Slot<TemperatureType> getType() {
            return type;
        }

        @Required
        public temperature setType(Slot<TemperatureType> slot) {
            this.type = slot;
            return this;
        }
    }

    /**
     * Same single required "type" slot shape, holding a SunTimeType, which has two values: Sunrise
     * or Sunset.
     */
    public static class sunTime implements EntityType {
        @Required
        private Slot<SunTimeType> type;

        public static sunTime read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            sunTime entity = new sunTime();
            entity.setType(IntentUtils.readSlot(jsonNode.get("type"), SunTimeType.class));
            return entity;
        }

        public static ObjectNode write(sunTime entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("type", IntentUtils.writeSlot(entity.type));
            return jsonNode;
        }

        public sunTime() {
        }

        public sunTime(Slot<SunTimeType> slot) {
            this.type = slot;
        }

        @Required
        public Slot<SunTimeType> getType() {
            return type;
        }

        @Required
        public sunTime setType(Slot<SunTimeType> slot) {
            this.type = slot;
            return this;
        }
    }

    /**
     * Holds the same MeteorologyType "type" slot as meteorology. Only the class differs, and the
     * class is what the intent carries as its entity type.
     */
    public static class meteorologyTime implements EntityType {
        @Required
        private Slot<MeteorologyType> type;

        /**
         * Identical parsing to meteorology.read, but it yields a meteorologyTime, so callers can
         * tell the two entity types apart by class.
         */
        public static meteorologyTime read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            meteorologyTime entity = new meteorologyTime();
            entity.setType(IntentUtils.readSlot(jsonNode.get("type"), MeteorologyType.class));
            return entity;
        }

        public static ObjectNode write(meteorologyTime entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("type", IntentUtils.writeSlot(entity.type));
            return jsonNode;
        }

        public meteorologyTime() {
        }

        public meteorologyTime(Slot<MeteorologyType> slot) {
            this.type = slot;
        }

        @Required
        public Slot<MeteorologyType> getType() {
            return type;
        }

        @Required
        public meteorologyTime setType(Slot<MeteorologyType> slot) {
            this.type = slot;
            return this;
        }
    }

    /**
     * Again a single MeteorologyType "type" slot. As with meteorologyTime, only the class
     * distinguishes it from meteorology.
     */
    public static class meteorologyEndTime implements EntityType {
        @Required
        private Slot<MeteorologyType> type;

        public static meteorologyEndTime read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            meteorologyEndTime entity = new meteorologyEndTime();
            entity.setType(IntentUtils.readSlot(jsonNode.get("type"), MeteorologyType.class));
            return entity;
        }

        public static ObjectNode write(meteorologyEndTime entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("type", IntentUtils.writeSlot(entity.type));
            return jsonNode;
        }

        public meteorologyEndTime() {
        }

        public meteorologyEndTime(Slot<MeteorologyType> slot) {
            this.type = slot;
        }

        @Required
        public Slot<MeteorologyType> getType() {
            return type;
        }

        @Required
        public meteorologyEndTime setType(Slot<MeteorologyType> slot) {
            this.type = slot;
            return this;
        }
    }

    /**
     * Entity type with no slots. read builds a fresh instance without looking at the JSON, and
     * write always yields an empty object, so the class alone carries the meaning.
     */
    public static class humidity implements EntityType {
        public static humidity read(JsonNode jsonNode) {
            return new humidity();
        }

        public static ObjectNode write(humidity entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with one optional slot, "clothes", holding a Clothes value. It starts absent and
     * read sets it only when the key exists.
     */
    public static class clothesIndex implements EntityType {
        private Optional<Slot<Clothes>> clothes = Optional.absent();

        public static clothesIndex read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            clothesIndex entity = new clothesIndex();
            // The has() check means a missing "clothes" key leaves the field absent instead of
            // storing a slot built from a null node.
            if (jsonNode.has("clothes")) {
                entity.setClothes(IntentUtils.readSlot(jsonNode.get("clothes"), Clothes.class));
            }
            return entity;
        }

        public static ObjectNode write(clothesIndex entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Only a present slot becomes a key, so an entity read from {} writes back as {}.
            if (entity.clothes.isPresent()) {
                jsonNode.set("clothes", IntentUtils.writeSlot(entity.clothes.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Clothes>> getClothes() {
            return clothes;
        }

        /**
         * Wraps the slot with Optional.of, so getClothes then reports it present. No method in
         * this class turns it back to absent.
         */
        public clothesIndex setClothes(Slot<Clothes> slot) {
            this.clothes = Optional.of(slot);
            return this;
        }
    }

    /**
     * Slot-free entity type; read and write behave exactly as in humidity.
     */
    public static class carWashIndex implements EntityType {
        public static carWashIndex read(JsonNode jsonNode) {
            return new carWashIndex();
        }

        public static ObjectNode write(carWashIndex entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Slot-free entity type: read ignores the JSON content and write returns a new empty object.
     */
    public static class allergy implements EntityType {
        public static allergy read(JsonNode jsonNode) {
            return new allergy();
        }

        public static ObjectNode write(allergy entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Slot-free entity type, same read/write behaviour as humidity.
     */
    public static class airQuality implements EntityType {
        public static airQuality read(JsonNode jsonNode) {
            return new airQuality();
        }

        public static ObjectNode write(airQuality entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Slot-free entity type, same read/write behaviour as humidity.
     */
    public static class windSpeed implements EntityType {
        public static windSpeed read(JsonNode jsonNode) {
            return new windSpeed();
        }

        public static ObjectNode write(windSpeed entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Slot-free entity type, same read/write behaviour as humidity.
     */
    public static class sportIndex implements EntityType {
        public static sportIndex read(JsonNode jsonNode) {
            return new sportIndex();
        }

        public static ObjectNode write(sportIndex entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with one optional Boolean slot, "is_rightnow". It follows the same
     * absent-until-present pattern as clothesIndex.
     */
    public static class earthquake implements EntityType {
        private Optional<Slot<Boolean>> is_rightnow = Optional.absent();

        public static earthquake read(JsonNode jsonNode)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            earthquake entity = new earthquake();
            // Reads the slot with Boolean.class, so the key's value is converted by readSlot as a
            // boolean slot, not as an enum.
            if (jsonNode.has("is_rightnow")) {
                entity.setIsRightnow(IntentUtils.readSlot(jsonNode.get("is_rightnow"), Boolean.class));
            }
            return entity;
        }

        public static ObjectNode write(earthquake entity)
                throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // The JSON key keeps its underscore spelling, "is_rightnow", while the accessor is
            // named getIsRightnow/setIsRightnow.
            if (entity.is_rightnow.isPresent()) {
                jsonNode.set("is_rightnow", IntentUtils.writeSlot(entity.is_rightnow.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Boolean>> getIsRightnow() {
            return is_rightnow;
        }

        public earthquake setIsRightnow(Slot<Boolean> slot) {
            this.is_rightnow = Optional.of(slot);
            return this;
        }
    }

    /**
     * Slot-free entity type, same read/write behaviour as humidity.
     */
    public static class ultraviolet implements EntityType {
        public static ultraviolet read(JsonNode jsonNode) {
            return new ultraviolet();
        }

        public static ObjectNode write(ultraviolet entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each optional slot starts absent, so a freshly built instance writes only its entity type.
     * read and the setters replace the absent value with Optional.of(slot).
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.absent();

    private Optional<Slot<Miai.Date>> date = Optional.absent();

    private Optional<Slot<Miai.Duration>> duration = Optional.absent();

    private Optional<Slot<Miai.Country>> country = Optional.absent();

    private Optional<Slot<Miai.Province>> province = Optional.absent();

    private Optional<Slot<Miai.City>> city = Optional.absent();

    private Optional<Slot<Miai.District>> district = Optional.absent();

    /**
     * poi is the only location slot read as a plain String rather than as one of the Miai types.
     */
    private Optional<Slot<String>> poi = Optional.absent();

    private Optional<Slot<Miai.Town>> town = Optional.absent();

    /**
     * is_in_car and location_type hold this class's own enums, IsInCar and LocationType, rather
     * than Miai types.
     */
    private Optional<Slot<IsInCar>> is_in_car = Optional.absent();

    private Optional<Slot<LocationType>> location_type = Optional.absent();

    /**
     * Set by the one-argument constructor or setEntityType; the no-arg constructor leaves it null.
     * write hands it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * The entity type is read first, using the intent name "WeatherForecast" and prop, so the
     * instance exists before any slot is attached. Slot keys are then checked one by one and read
     * only if present.
     */
    public static WeatherForecast read(JsonNode jsonNode, Optional<String> prop)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Uses the raw WeatherForecast type, so whatever readEntityType returns is accepted as the
        // entity type without a compile-time check against T.
        WeatherForecast intention =
                new WeatherForecast(IntentUtils.readEntityType(jsonNode, "WeatherForecast", prop));
        // Keys are checked in a fixed order, but each check is independent. A JSON object holding
        // only "city" and "date" yields an instance with exactly those two slots present and the
        // other nine absent.
        if (jsonNode.has("datetime")) {
            intention.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
        }
        if (jsonNode.has("date")) {
            intention.setDate(IntentUtils.readSlot(jsonNode.get("date"), Miai.Date.class));
        }
        if (jsonNode.has("duration")) {
            intention.setDuration(IntentUtils
                    .readSlot(jsonNode.get("duration"), Miai.Duration.class));
        }
        if (jsonNode.has("country")) {
            intention.setCountry(IntentUtils.readSlot(jsonNode.get("country"), Miai.Country.class));
        }
        if (jsonNode.has("province")) {
            intention.setProvince(IntentUtils
                    .readSlot(jsonNode.get("province"), Miai.Province.class));
        }
        if (jsonNode.has("city")) {
            intention.setCity(IntentUtils.readSlot(jsonNode.get("city"), Miai.City.class));
        }
        if (jsonNode.has("district")) {
            intention.setDistrict(IntentUtils.readSlot(jsonNode.get("district"), Miai.District.class));
        }
        if (jsonNode.has("poi")) {
            // Read with String.class, so the slot's value stays text rather than being mapped to a
            // Miai type.
            intention.setPoi(IntentUtils.readSlot(jsonNode.get("poi"), String.class));
        }
        if (jsonNode.has("town")) {
            intention.setTown(IntentUtils.readSlot(jsonNode.get("town"), Miai.Town.class));
        }
        if (jsonNode.has("is_in_car")) {
            // Here readSlot gets the nested enum class, so the slot value is mapped through
            // IsInCar; LocationType is handled the same way on the next key.
            intention.setIsInCar(IntentUtils.readSlot(jsonNode.get("is_in_car"), IsInCar.class));
        }
        if (jsonNode.has("location_type")) {
            intention.setLocationType(IntentUtils.readSlot(jsonNode.get("location_type"), LocationType.class));
        }
        // Keys not listed above are never read, so extra members in the JSON leave no trace on the
        // instance.
        return intention;
    }

    public static JsonNode write(WeatherForecast weatherForecast)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The entity type's JSON is the base object that slots are added into, so the cast
        // requires writeEntityType to return an ObjectNode. ObjectNode.set replaces an existing
        // member, so a slot key equal to a key already written for the entity type would overwrite
        // it.
        ObjectNode jsonNode = (ObjectNode) IntentUtils
                .writeEntityType(weatherForecast.entity_type);
        // Because the parameter is the raw WeatherForecast type, each Optional's get() returns
        // Object, hence the (Slot) casts.
        if (weatherForecast.datetime.isPresent()) {
            // Keys are added in the same order read checks them.
            jsonNode.set(
                    "datetime", IntentUtils.writeSlot((Slot) weatherForecast.datetime.get()));
        }
        if (weatherForecast.date.isPresent()) {
            jsonNode.set("date", IntentUtils.writeSlot((Slot) weatherForecast.date.get()));
        }
        if (weatherForecast.duration.isPresent()) {
            jsonNode.set("duration", IntentUtils.writeSlot((Slot) weatherForecast.duration.get()));
        }
        if (weatherForecast.country.isPresent()) {
            jsonNode.set("country", IntentUtils.writeSlot((Slot) weatherForecast.country.get()));
        }
        if (weatherForecast.province.isPresent()) {
            jsonNode.set(
                    "province", IntentUtils.writeSlot((Slot) weatherForecast.province.get()));
        }
        if (weatherForecast.city.isPresent()) {
            jsonNode.set("city", IntentUtils.writeSlot((Slot) weatherForecast.city.get()));
        }
        if (weatherForecast.district.isPresent()) {
            jsonNode.set(
                    "district", IntentUtils.writeSlot((Slot) weatherForecast.district.get()));
        }
        if (weatherForecast.poi.isPresent()) {
            // poi is written with the same writeSlot call as the typed slots; only its value type
            // differs.
            jsonNode.set("poi", IntentUtils.writeSlot((Slot) weatherForecast.poi.get()));
        }
        if (weatherForecast.town.isPresent()) {
            jsonNode.set("town", IntentUtils.writeSlot((Slot) weatherForecast.town.get()));
        }
        if (weatherForecast.is_in_car.isPresent()) {
            jsonNode.set(
                    "is_in_car", IntentUtils.writeSlot((Slot) weatherForecast.is_in_car.get()));
        }
        if (weatherForecast.location_type.isPresent()) {
            jsonNode.set(
                    "location_type", IntentUtils.writeSlot((Slot) weatherForecast.location_type.get()));
        }

        // Absent slots add no key at all rather than a null member, so the output holds the
        // entity-type JSON plus one key per present slot.
        return jsonNode;
    }

    /**
     * Leaves entity_type null and every slot absent. setEntityType must supply the type before
     * resolveEntityType or write can return it.
     */
    public WeatherForecast() {
    }

    /**
     * The constructor read uses; it sets only the entity type, and all slots stay absent.
     */
    public WeatherForecast(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Gives the base class the stored entity type. It returns null for an instance built with the
     * no-arg constructor that has had no setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Each getter returns the Optional wrapper itself, so callers test isPresent before calling
     * get.
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public Optional<Slot<Miai.Country>> getCountry() {
        return country;
    }

    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return district;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    /**
     * Returns the field as stored, which is null until a constructor argument or setEntityType
     * provides it.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<IsInCar>> getIsInCar() {
        return is_in_car;
    }

    public Optional<Slot<LocationType>> getLocationType() {
        return location_type;
    }

    public Optional<Slot<String>> getPoi() {
        return poi;
    }

    public Optional<Slot<Miai.Province>> getProvince() {
        return province;
    }

    public Optional<Slot<Miai.Town>> getTown() {
        return town;
    }

    /**
     * Each setter wraps its slot in Optional.of and returns this, so calls chain, for example new
     * WeatherForecast(t).setCity(c).setDate(d).
     */
    public WeatherForecast setCity(Slot<Miai.City> slot) {
        this.city = Optional.of(slot);
        return this;
    }

    public WeatherForecast setCountry(Slot<Miai.Country> slot) {
        this.country = Optional.of(slot);
        return this;
    }

    public WeatherForecast setDate(Slot<Miai.Date> slot) {
        this.date = Optional.of(slot);
        return this;
    }

    public WeatherForecast setDatetime(Slot<Miai.Datetime> slot) {
        this.datetime = Optional.of(slot);
        return this;
    }

    public WeatherForecast setDistrict(Slot<Miai.District> slot) {
        this.district = Optional.of(slot);
        return this;
    }

    public WeatherForecast setDuration(Slot<Miai.Duration> slot) {
        this.duration = Optional.of(slot);
        return this;
    }

    /**
     * Replaces the entity type outright. Slots already set are kept, so an instance can change
     * type while keeping its location and time values.
     */
    @Required
    public WeatherForecast setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public WeatherForecast setIsInCar(Slot<IsInCar> slot) {
        this.is_in_car = Optional.of(slot);
        return this;
    }

    public WeatherForecast setLocationType(Slot<LocationType> slot) {
        this.location_type = Optional.of(slot);
        return this;
    }

    public WeatherForecast setPoi(Slot<String> slot) {
        this.poi = Optional.of(slot);
        return this;
    }

    public WeatherForecast setProvince(Slot<Miai.Province> slot) {
        this.province = Optional.of(slot);
        return this;
    }

    public WeatherForecast setTown(Slot<Miai.Town> slot) {
        this.town = Optional.of(slot);
        return this;
    }

    /**
     * Values for the clothesIndex slot. Each constant's id equals its position, 0 to 19, and its
     * name is spelled exactly like the constant. Skirt comes first, so it is both Jackson's
     * default for unknown values (when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled)
     * and find's fallback.
     */
    public enum Clothes {
        @JsonEnumDefaultValue
        Skirt(0, "Skirt"),
        Jeans(1, "Jeans"),
        LongSleeve(2, "LongSleeve"),
        Scarf(3, "Scarf"),
        Cap(4, "Cap"),
        CottonCoat(5, "CottonCoat"),
        SportPants(6, "SportPants"),
        WoollenSweater(7, "WoollenSweater"),
        Shirt(8, "Shirt"),
        ThermalPants(9, "ThermalPants"),
        Leggings(10, "Leggings"),
        Sweater(11, "Sweater"),
        Coat(12, "Coat"),
        WoolenCoat(13, "WoolenCoat"),
        ThermalTop(14, "ThermalTop"),
        Glove(15, "Glove"),
        Fleece(16, "Fleece"),
        DownCoat(17, "DownCoat"),
        CottonClothes(18, "CottonClothes"),
        ShortSleeve(19, "ShortSleeve"),
        ;

        private int id;
        private String name;

        Clothes(int id, String name) {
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
         * Linear search by exact, case-sensitive name. If nothing matches, including a null name
         * since String.equals(null) is false, it returns the first constant. So find("Jeans")
         * gives Jeans, while find("jeans") gives Skirt. With twenty constants, the length check
         * always takes values()[0].
         */
        public static Clothes find(String name) {
            Clothes[] clothesArr = values();
            for (Clothes clothes : clothesArr) {
                if (clothes.name.equals(name)) {
                    return clothes;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so it never rejects unknown input; it maps it to Skirt instead.
         */
        public static Clothes read(String name) {
            return find(name);
        }

        /**
         * Returns the name field, which for every constant here matches the constant's Java name.
         */
        public static String write(Clothes clothes) {
            return clothes.getName();
        }
    }

    /**
     * Names here are not all spelled like the constants: Default is named lowercase "default". Out
     * comes first and is the fallback for unknown names.
     */
    public enum IsInCar {
        @JsonEnumDefaultValue
        Out(0, "Out"),
        In(1, "In"),
        Default(2, "default"),
        ;

        private int id;
        private String name;

        IsInCar(int id, String name) {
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
         * find("default") returns Default. find("Default") matches nothing and falls back to Out,
         * so the lowercase spelling matters on input.
         */
        public static IsInCar find(String name) {
            IsInCar[] isInCarArr = values();
            for (IsInCar isInCar : isInCarArr) {
                if (isInCar.name.equals(name)) {
                    return isInCar;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static IsInCar read(String name) {
            return find(name);
        }

        /**
         * write(Default) yields "default", which find maps back to Default, so write followed by
         * read returns each constant unchanged.
         */
        public static String write(IsInCar isInCar) {
            return isInCar.getName();
        }
    }

    /**
     * Default, named lowercase "default", is first here. An unknown name therefore falls back to
     * Default itself, as does the exact name.
     */
    public enum LocationType {
        @JsonEnumDefaultValue
        Default(0, "default"),
        Destination(1, "Destination"),
        ;

        private int id;
        private String name;

        LocationType(int id, String name) {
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
         * For example, find("Destination") gives Destination, while find("destination") or null
         * falls back to Default.
         */
        public static LocationType find(String name) {
            LocationType[] locationTypeArr = values();
            for (LocationType locationType : locationTypeArr) {
                if (locationType.name.equals(name)) {
                    return locationType;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static LocationType read(String name) {
            return find(name);
        }

        public static String write(LocationType locationType) {
            return locationType.getName();
        }
    }

    /**
     * Shared by meteorology, meteorologyTime and meteorologyEndTime. Twenty-two constants, ids 0
     * to 21 in order, with Typhoon first as both Jackson default and find fallback.
     */
    public enum MeteorologyType {
        @JsonEnumDefaultValue
        Typhoon(0, "Typhoon"),
        RainStorm(1, "RainStorm"),
        SnowStorm(2, "SnowStorm"),
        ColdWave(3, "ColdWave"),
        Lightning(4, "Lightning"),
        Drought(5, "Drought"),
        Frost(6, "Frost"),
        Gale(7, "Gale"),
        SandStorm(8, "SandStorm"),
        ColdSpell(9, "ColdSpell"),
        HeatWave(10, "HeatWave"),
        /**
         * The only name in this enum that differs from its constant: find("hail") returns Hail,
         * but find("Hail") falls back to Typhoon. write(Hail) yields "hail", so round trips still
         * hold.
         */
        Hail(11, "hail"),
        HeavyFog(12, "HeavyFog"),
        RoadIcing(13, "RoadIcing"),
        Haze(14, "Haze"),
        Rain(15, "Rain"),
        Snow(16, "Snow"),
        Fog(17, "Fog"),
        Overcast(18, "Overcast"),
        ClearSky(19, "ClearSky"),
        Cloudy(20, "Cloudy"),
        Precipitation(21, "Precipitation"),
        ;

        private int id;
        private String name;

        MeteorologyType(int id, String name) {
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
         * Same exact-match search as the other enums; any name that is not listed, such as
         * "Sunny", returns Typhoon.
         */
        public static MeteorologyType find(String name) {
            MeteorologyType[] meteorologyTypeArr = values();
            for (MeteorologyType meteorologyType : meteorologyTypeArr) {
                if (meteorologyType.name.equals(name)) {
                    return meteorologyType;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static MeteorologyType read(String name) {
            return find(name);
        }

        public static String write(MeteorologyType meteorologyType) {
            return meteorologyType.getName();
        }
    }

    /**
     * Two values for the sunTime slot. Sunrise is first, so it is the Jackson default and the find
     * fallback.
     */
    public enum SunTimeType {
        @JsonEnumDefaultValue
        Sunrise(0, "Sunrise"),
        Sunset(1, "Sunset"),
        ;

        private int id;
        private String name;

        SunTimeType(int id, String name) {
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
         * find("Sunset") gives Sunset; anything else that is not exactly "Sunrise" also ends at
         * Sunrise through the fallback.
         */
        public static SunTimeType find(String name) {
            SunTimeType[] sunTimeTypeArr = values();
            for (SunTimeType sunTimeType : sunTimeTypeArr) {
                if (sunTimeType.name.equals(name)) {
                    return sunTimeType;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static SunTimeType read(String name) {
            return find(name);
        }

        public static String write(SunTimeType sunTimeType) {
            return sunTimeType.getName();
        }
    }

    /**
     * Here Default is named with a capital, "Default", unlike IsInCar and LocationType, which use
     * "default".
     */
    public enum TemperatureType {
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Maximum(1, "Maximum"),
        Minimum(2, "Minimum"),
        Apparent(3, "Apparent"),
        ;

        private int id;
        private String name;

        TemperatureType(int id, String name) {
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
         * find("default") matches no name because of case, yet still returns Default, since
         * Default is also the first constant the fallback picks.
         */
        public static TemperatureType find(String name) {
            TemperatureType[] temperatureTypeArr = values();
            for (TemperatureType temperatureType : temperatureTypeArr) {
                if (temperatureType.name.equals(name)) {
                    return temperatureType;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static TemperatureType read(String name) {
            return find(name);
        }

        public static String write(TemperatureType temperatureType) {
            return temperatureType.getName();
        }
    }
}
