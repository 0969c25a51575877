/*
 * Maps a hotel intent entity to and from Jackson JSON trees. read builds the entity from the
 * required entity type via IntentUtils.readEntityType with the domain name "Hotel". It then sets
 * each of the name, city, address and star_level slots whose key is present. write turns the
 * entity type into a node and adds each present slot under the same key. The nested specificRoom
 * entity type carries an optional RoomType slot and optional minimum and maximum price slots, and
 * RoomType converts to and from lowercase string names.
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

public class Hotel<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Null after the no-arg constructor until setEntityType is called; resolveEntityType and write
     * both use it as is.
     */
    @Required()
    private T entity_type;
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.City>> city = Optional.empty();

    private Optional<Slot<String>> address = Optional.empty();

    /**
     * Held as an Integer slot; read and write apply no range check to the value.
     */
    private Optional<Slot<Integer>> star_level = Optional.empty();

    public Hotel() {
    }

    public Hotel(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Each optional key is read only when has reports it, so an absent key leaves its slot empty.
     * Example: input holding the entity type plus "city" and "star_level" gives a Hotel with name
     * and address empty. write then emits only those two slot keys next to the entity-type output.
     */
    public static Hotel read(JsonNode json, Optional<String> intentPrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Hotel entity = new Hotel(IntentUtils.readEntityType(json, "Hotel", intentPrefix));
        if (json.has("name")) {
            entity.setName(IntentUtils.readSlot(json.get("name"), String.class));
        }
        if (json.has("city")) {
            entity.setCity(IntentUtils.readSlot(json.get("city"), Miai.City.class));
        }
        if (json.has("address")) {
            entity.setAddress(IntentUtils.readSlot(json.get("address"), String.class));
        }
        if (json.has("star_level")) {
            entity.setStarLevel(IntentUtils.readSlot(json.get("star_level"), Integer.class));
        }
        return entity;
    }

    /**
     * The raw Hotel parameter makes each field's get() return Object, hence the casts back to the
     * declared Slot types. The result of writeEntityType is cast to ObjectNode, so any other node
     * kind fails with ClassCastException.
     */
    public static JsonNode write(Hotel entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.name.isPresent()) {
            json.set("name", IntentUtils.writeSlot((Slot<String>) entity.name.get()));
        }
        if (entity.city.isPresent()) {
            json.set("city", IntentUtils.writeSlot((Slot<Miai.City>) entity.city.get()));
        }
        if (entity.address.isPresent()) {
            json.set("address", IntentUtils.writeSlot((Slot<String>) entity.address.get()));
        }
        if (entity.star_level.isPresent()) {
            json.set("star_level", IntentUtils.writeSlot((Slot<Integer>) entity.star_level.get()));
        }
        return json;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getAddress() {
        return address;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    @Required()
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Integer>> getStarLevel() {
        return star_level;
    }

    public Hotel setAddress(Slot<String> t) {
        this.address = Optional.of(t);
        return this;
    }

    public Hotel setCity(Slot<Miai.City> t) {
        this.city = Optional.of(t);
        return this;
    }

    /**
     * Returns this so calls can chain. No setter here clears a slot back to empty.
     */
    @Required()
    public Hotel setEntityType(T e) {
        this.entity_type = e;
        return this;
    }

    public Hotel setName(Slot<String> t) {
        this.name = Optional.of(t);
        return this;
    }

    public Hotel setStarLevel(Slot<Integer> t) {
        this.star_level = Optional.of(t);
        return this;
    }

    /**
     * min_price and max_price are separate slots. Neither read nor write checks their order
     * against each other, and either may be present alone.
     */
    public static class specificRoom implements EntityType {

        private Optional<Slot<RoomType>> type = Optional.empty();

        private Optional<Slot<Integer>> min_price = Optional.empty();

        private Optional<Slot<Integer>> max_price = Optional.empty();

        public specificRoom() {
        }

        /**
         * Keys absent from json leave their slot empty. The key strings "type", "min_price" and
         * "max_price" must stay the same as in write.
         */
        public static specificRoom read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            specificRoom entity = new specificRoom();
            if (json.has("type")) {
                entity.setType(IntentUtils.readSlot(json.get("type"), RoomType.class));
            }
            if (json.has("min_price")) {
                entity.setMinPrice(IntentUtils.readSlot(json.get("min_price"), Integer.class));
            }
            if (json.has("max_price")) {
                entity.setMaxPrice(IntentUtils.readSlot(json.get("max_price"), Integer.class));
            }
            return entity;
        }

        public static ObjectNode write(specificRoom entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (entity.type.isPresent()) {
                json.set("type", IntentUtils.writeSlot(entity.type.get()));
            }
            if (entity.min_price.isPresent()) {
                json.set("min_price", IntentUtils.writeSlot(entity.min_price.get()));
            }
            if (entity.max_price.isPresent()) {
                json.set("max_price", IntentUtils.writeSlot(entity.max_price.get()));
            }
            return json;
        }

        public Optional<Slot<Integer>> getMaxPrice() {
            return max_price;
        }

        public Optional<Slot<Integer>> getMinPrice() {
            return min_price;
        }

        public Optional<Slot<RoomType>> getType() {
            return type;
        }

        public specificRoom setMaxPrice(Slot<Integer> t) {
            this.max_price = Optional.of(t);
            return this;
        }

        public specificRoom setMinPrice(Slot<Integer> t) {
            this.min_price = Optional.of(t);
            return this;
        }

        public specificRoom setType(Slot<RoomType> t) {
            this.type = Optional.of(t);
            return this;
        }

    }

    /**
     * Names are lowercase while the constants are capitalized. read and write use only the name,
     * never the id.
     */
    public enum RoomType {
        @JsonEnumDefaultValue()
        Standard_room(1, "standard_room"),

        Double_room(2, "double_room"),

        King_room(3, "king_room"),

        Single_room(4, "single_room");

        private int id;
        private String name;

        RoomType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive scan: find("king_room") gives King_room. find("King_room") or null
         * matches nothing and falls back to the first constant, Standard_room, which is also the
         * Jackson default. The null result is unreachable because values() is not empty.
         */
        public static RoomType find(String name) {
            for (RoomType type : RoomType.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return RoomType.values().length > 0 ? RoomType.values()[0] : null;
        }

        public static RoomType read(String name) {
            return find(name);
        }

        /**
         * v must not be null, because getName is called on it.
         */
        public static String write(RoomType v) {
            return v.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

}
