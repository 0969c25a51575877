/*
 * Models a transport-ticket intent: an entity-type value with required transport type and round
 * slots plus optional ticket type, origin and destination city, and begin and end time slots,
 * converted to and from Jackson trees by a static read and write pair. read resolves the entity
 * type through IntentUtils.readEntityType under the "TransportTicket" name. It reads the two
 * required slots without checking for their keys and each optional slot only when its key exists.
 * write mirrors this, starting from the entity type's node and omitting empty optionals, so absent
 * keys stay absent across a round trip. Most nested entity types have no fields, and the
 * TicketType and TransportType enums map slot strings to constants with a first-constant fallback.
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
 * T is the concrete entity type kept in entity_type and handed back by resolveEntityType and
 * getEntityType.
 */
public class TransportTicket<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Each Optional field starts empty, so a ticket built without the matching key reports
     * absence; write tests isPresent on each before emitting its key.
     */
    private Optional<Slot<TicketType>> ticket_type = Optional.empty();
    @Required
    private Slot<TransportType> transport_type;
    @Required
    private Slot<Integer> round;
    /**
     * City and time slots use the Miai value types, which read passes to readSlot as class
     * literals.
     */
    private Optional<Slot<Miai.City>> from_city = Optional.empty();
    private Optional<Slot<Miai.City>> to_city = Optional.empty();
    private Optional<Slot<Miai.Datetime>> begin_time = Optional.empty();
    private Optional<Slot<Miai.Datetime>> end_time = Optional.empty();

    public TransportTicket() {
    }

    /**
     * transport_type and round are read unconditionally, so a node lacking either key passes null
     * from node.get to readSlot. Each optional key is guarded by has, and an absent key leaves
     * that field at its initial Optional.empty().
     */
    public static TransportTicket read(JsonNode node, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TransportTicket ticket = new TransportTicket<>(IntentUtils.readEntityType(node, "TransportTicket", entityTypeName));
        ticket.setTransportType(IntentUtils.readSlot(node.get("transport_type"), TransportType.class));
        ticket.setRound(IntentUtils.readSlot(node.get("round"), Integer.class));
        if (node.has("ticket_type")) {
            ticket.setTicketType(IntentUtils.readSlot(node.get("ticket_type"), TicketType.class));
        }
        if (node.has("from_city")) {
            ticket.setFromCity(IntentUtils.readSlot(node.get("from_city"), Miai.City.class));
        }
        if (node.has("to_city")) {
            ticket.setToCity(IntentUtils.readSlot(node.get("to_city"), Miai.City.class));
        }
        if (node.has("begin_time")) {
            ticket.setBeginTime(IntentUtils.readSlot(node.get("begin_time"), Miai.Datetime.class));
        }
        if (node.has("end_time")) {
            ticket.setEndTime(IntentUtils.readSlot(node.get("end_time"), Miai.Datetime.class));
        }
        return ticket;
    }

    /**
     * ticket is a raw TransportTicket, so Optional.get returns Object and each optional slot is
     * cast to Slot for writeSlot. The result of writeEntityType is cast to ObjectNode, which
     * throws ClassCastException if another node kind comes back. The required slots are written
     * first, then each optional one only when present.
     */
    public static JsonNode write(TransportTicket ticket) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(ticket.entity_type);
        node.put("transport_type", IntentUtils.writeSlot(ticket.transport_type));
        node.put("round", IntentUtils.writeSlot(ticket.round));
        if (ticket.ticket_type.isPresent()) {
            node.put("ticket_type", IntentUtils.writeSlot((Slot) ticket.ticket_type.get()));
        }
        if (ticket.from_city.isPresent()) {
            node.put("from_city", IntentUtils.writeSlot((Slot) ticket.from_city.get()));
        }
        if (ticket.to_city.isPresent()) {
            node.put("to_city", IntentUtils.writeSlot((Slot) ticket.to_city.get()));
        }
        if (ticket.begin_time.isPresent()) {
            node.put("begin_time", IntentUtils.writeSlot((Slot) ticket.begin_time.get()));
        }
        if (ticket.end_time.isPresent()) {
            node.put("end_time", IntentUtils.writeSlot((Slot) ticket.end_time.get()));
        }
        return node;
    }

    /**
     * read uses this form and sets transport_type and round immediately after.
     */
    public TransportTicket(T entity_type) {
        this.entity_type = entity_type;
    }

    public TransportTicket(T entity_type, Slot<TransportType> transport_type, Slot<Integer> round) {
        this.entity_type = entity_type;
        this.transport_type = transport_type;
        this.round = round;
    }

    /**
     * Returns the stored entity type, or null when it was never set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Datetime>> getBeginTime() {
        return this.begin_time;
    }

    public Optional<Slot<Miai.Datetime>> getEndTime() {
        return this.end_time;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.City>> getFromCity() {
        return this.from_city;
    }

    @Required
    public Slot<Integer> getRound() {
        return this.round;
    }

    public Optional<Slot<TicketType>> getTicketType() {
        return this.ticket_type;
    }

    public Optional<Slot<Miai.City>> getToCity() {
        return this.to_city;
    }

    @Required
    public Slot<TransportType> getTransportType() {
        return this.transport_type;
    }

    /**
     * Replaces any earlier begin time with Optional.of the slot and returns this so calls can be
     * chained; the other optional setters below work the same way.
     */
    public TransportTicket setBeginTime(Slot<Miai.Datetime> begin_time) {
        this.begin_time = Optional.of(begin_time);
        return this;
    }

    public TransportTicket setEndTime(Slot<Miai.Datetime> end_time) {
        this.end_time = Optional.of(end_time);
        return this;
    }

    @Required
    public TransportTicket setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TransportTicket setFromCity(Slot<Miai.City> from_city) {
        this.from_city = Optional.of(from_city);
        return this;
    }

    @Required
    public TransportTicket setRound(Slot<Integer> round) {
        this.round = round;
        return this;
    }

    public TransportTicket setTicketType(Slot<TicketType> ticket_type) {
        this.ticket_type = Optional.of(ticket_type);
        return this;
    }

    public TransportTicket setToCity(Slot<Miai.City> to_city) {
        this.to_city = Optional.of(to_city);
        return this;
    }

    /**
     * Stores the slot directly without Optional wrapping, because transport_type is a required
     * field.
     */
    @Required
    public TransportTicket setTransportType(Slot<TransportType> type) {
        this.transport_type = type;
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores the node and write returns an empty object,
     * a pattern the other field-less entity types below repeat.
     */
    public static class arrivalTime implements EntityType {
        public static arrivalTime read(JsonNode node) {
            return new arrivalTime();
        }


        public static ObjectNode write(arrivalTime obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class availableTime implements EntityType {
        public static availableTime read(JsonNode node) {
            return new availableTime();
        }


        public static ObjectNode write(availableTime obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class boardingGate implements EntityType {
        public static boardingGate read(JsonNode node) {
            return new boardingGate();
        }


        public static ObjectNode write(boardingGate obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class bought implements EntityType {
        public static bought read(JsonNode node) {
            return new bought();
        }


        public static ObjectNode write(bought obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class daysToSale implements EntityType {
        public static daysToSale read(JsonNode node) {
            return new daysToSale();
        }


        public static ObjectNode write(daysToSale obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class delayInfo implements EntityType {
        public static delayInfo read(JsonNode node) {
            return new delayInfo();
        }


        public static ObjectNode write(delayInfo obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class departureTime implements EntityType {
        public static departureTime read(JsonNode node) {
            return new departureTime();
        }


        public static ObjectNode write(departureTime obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class itinerary implements EntityType {
        public static itinerary read(JsonNode node) {
            return new itinerary();
        }


        public static ObjectNode write(itinerary obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class panic implements EntityType {
        public static panic read(JsonNode node) {
            return new panic();
        }


        public static ObjectNode write(panic obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class saleDate implements EntityType {
        public static saleDate read(JsonNode node) {
            return new saleDate();
        }


        public static ObjectNode write(saleDate obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class seatNumber implements EntityType {
        public static seatNumber read(JsonNode node) {
            return new seatNumber();
        }


        public static ObjectNode write(seatNumber obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class timeCost implements EntityType {
        public static timeCost read(JsonNode node) {
            return new timeCost();
        }


        public static ObjectNode write(timeCost obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Like the other field-less entity types it stores nothing, so any distinction between such
     * types lies in which class is instantiated, not in the JSON this write produces.
     */
    public static class trafficNumber implements EntityType {
        public static trafficNumber read(JsonNode node) {
            return new trafficNumber();
        }


        public static ObjectNode write(trafficNumber obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public enum TicketType {
        @JsonEnumDefaultValue NormalTicket(1, "NormalTicket"),
        BusinessClassSeat(2, "BusinessClassSeat"),
        FirstClassSeat(3, "FirstClassSeat"),
        EconomyClassSeat(4, "EconomyClassSeat"),
        HighSpeedRail(5, "HighSpeedRail");

        private String name;

        private int id;

        TicketType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Exact, case-sensitive match on the stored name: find("FirstClassSeat") returns
         * FirstClassSeat, while find("firstClassSeat") or a null name matches nothing and returns
         * NormalTicket.
         */
        public static TicketType find(String name) {
            TicketType[] allValues = values();
            for(TicketType o: allValues) {
                if(o.name.equals(name)) {
                    return o;
                }
            }
            return allValues.length > 0 ? allValues[0] : null;
        }

        public static TicketType read(String name) {
            return find(name);
        }

        /**
         * Calls getName directly, so a null type throws NullPointerException; the returned string
         * is the one find matches, so read(write(t)) gives back t.
         */
        public static String write(TicketType type) {
            return type.getName();
        }
    }

    public enum TransportType {
        @JsonEnumDefaultValue Train(1, "Train"),
        Flight(2, "Flight"),
        Bus(3, "Bus");

        private String name;

        private int id;

        TransportType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Same lookup as TicketType.find: find("Bus") returns Bus, while find("Ship") or
         * find(null) returns Train.
         */
        public static TransportType find(String name) {
            TransportType[] allValues = values();
            for(TransportType o: allValues) {
                if(o.name.equals(name)) {
                    return o;
                }
            }
            return allValues.length > 0 ? allValues[0] : null;
        }

        public static TransportType read(String name) {
            return find(name);
        }

        /**
         * Returns the same string find matches on, and the three names are distinct, so
         * read(write(t)) yields t for every constant; a null type throws NullPointerException.
         */
        public static String write(TransportType type) {
            return type.getName();
        }
    }
}
