/*
 * Models a network intention as a required entity type plus two optional slots, a network type and
 * a delay, and converts it to and from Jackson JSON trees. read builds the entity type through
 * IntentUtils.readEntityType under the name "Network" and fills each slot only when its key is
 * present. write reverses this, starting from the node IntentUtils.writeEntityType produces and
 * adding only the slots that are set. The six nested entity types carry no data, so each reads to
 * a fresh instance and writes as an empty object.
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
 * T is the concrete entity type, such as one of the nested classes below; resolveEntityType hands
 * the stored value to IntentionEntity.
 */
public class Network<T extends EntityType> extends IntentionEntity<T, general> {
    public Network() {
    }

    public Network(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Network read(JsonNode jsonNode, Optional<String> options) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The options argument is used only for the entity type; the slot keys below are read the
        // same way whatever it holds.
        Network intention = new Network<EntityType>(IntentUtils.readEntityType(jsonNode, "Network", options));
        // An absent key leaves the slot as Optional.empty(), so write omits it too and a round
        // trip keeps type and delay present or absent as they were.
        if (jsonNode.has("type")) {
            intention.setType(IntentUtils.readSlot(jsonNode.get("type"), NetworkType.class));
        }
        if (jsonNode.has("delay")) {
            intention.setDelay(IntentUtils.readSlot(jsonNode.get("delay"), Miai.Duration.class));
        }
        return intention;
    }

    public static JsonNode write(Network intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, because the slots are then
        // set onto that same node; any other node kind fails here with ClassCastException.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.type.isPresent()) {
            jsonNode.set("type", IntentUtils.writeSlot((Slot) intention.type.get()));
        }
        if (intention.delay.isPresent()) {
            jsonNode.set("delay", IntentUtils.writeSlot((Slot) intention.delay.get()));
        }
        return jsonNode;
    }

    /**
     * Marked required, yet the no-argument constructor leaves it null until setEntityType is
     * called.
     */
    @Required
    private T entity_type;
    private Optional<Slot<NetworkType>> type = Optional.empty();
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();


    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Network setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<NetworkType>> getType() {
        return type;
    }

    /**
     * Setters wrap the slot and return this for chaining; no setter resets a slot to empty.
     */
    public Network setType(Slot<NetworkType> type) {
        this.type = Optional.of(type);
        return this;
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return delay;
    }

    public Network setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.of(delay);
        return this;
    }

    /**
     * Each constant carries a numeric id and the string used in JSON; Wifi is annotated as
     * Jackson's fallback for unrecognised values when the reader enables that feature.
     */
    public enum NetworkType {
        /**
         * Wifi
         */
        @JsonEnumDefaultValue
        Wifi(1, "Wifi"),
        /**
         * PersonalHotspot
         */
        PersonalHotspot(2, "PersonalHotspot"),
        /**
         * Cellular
         */
        Cellular(3, "Cellular"),
        /**
         * Network5G
         */
        Network5G(4, "Network5G"),;

        NetworkType(int id_, String name_) {
            this.id = id_;
            this.name = name_;
        }

        private int id;
        private String name;

        /**
         * Matches by exact, case-sensitive name: find("Cellular") returns Cellular, while
         * find("wifi"), find("5G") or find(null) match nothing and return Wifi, the first
         * constant. The null branch is reached only if the enum has no constants.
         */
        public static NetworkType find(String name) {
            for (NetworkType e : NetworkType.values()) {
                if (e.getName().equals(name)) {
                    return e;
                }
            }
            // unknown names fall back to the first constant
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Same lookup as find, so read never fails on an unknown name and maps it to Wifi instead.
         */
        public static NetworkType read(String name) {
            return find(name);
        }

        /**
         * Inverse of read for known constants: write(Network5G) gives "Network5G", which read maps
         * back to Network5G.
         */
        public static String write(NetworkType e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * status and the five entity types after it have no fields; read ignores the JSON it is given
     * and write returns a new empty object from the shared IntentUtils.objectMapper.
     */
    public static class status implements EntityType {


        public static status read(JsonNode jsonNode) {
            status entity = new status();
            return entity;
        }

        public static ObjectNode write(status entity) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }

    public static class settings implements EntityType {


        public static settings read(JsonNode jsonNode) {
            settings entity = new settings();
            return entity;
        }

        public static ObjectNode write(settings entity) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }

    public static class internetSpeed implements EntityType {


        public static internetSpeed read(JsonNode jsonNode) {
            internetSpeed entity = new internetSpeed();
            return entity;
        }

        public static ObjectNode write(internetSpeed entity) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }

    public static class dualWifiSpeedUp implements EntityType {


        public static dualWifiSpeedUp read(JsonNode jsonNode) {
            dualWifiSpeedUp entity = new dualWifiSpeedUp();
            return entity;
        }

        public static ObjectNode write(dualWifiSpeedUp entity) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }

    public static class dual4G implements EntityType {


        public static dual4G read(JsonNode jsonNode) {
            dual4G entity = new dual4G();
            return entity;
        }

        public static ObjectNode write(dual4G entity) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }

    public static class additionalSetting implements EntityType {


        public static additionalSetting read(JsonNode jsonNode) {
            additionalSetting entity = new additionalSetting();
            return entity;
        }

        public static ObjectNode write(additionalSetting entity) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }
}
