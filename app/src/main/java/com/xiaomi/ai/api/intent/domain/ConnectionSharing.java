/*
 * Maps the ConnectionSharing intention between Jackson nodes and objects. read passes the node and
 * the fixed name "ConnectionSharing" to IntentUtils.readEntityType and wraps the result, and write
 * turns the stored entity type back into an object node. The nested vpn and apn types carry no
 * data, while setting holds an optional page slot whose values come from ConnectionSharingPage.
 * That enum converts constants to and from wire names that start in lowercase, and falls back to
 * its first constant for any name it does not know.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Carries only the entity type, so read and write handle nothing else and the JSON is whatever
 * writeEntityType produces.
 */
public class ConnectionSharing<T extends EntityType>
        extends IntentionEntity<T, general> {
    /**
     * Only the one-argument constructor or setEntityType sets this. After the no-argument
     * constructor it stays null, and resolveEntityType and write pass that null on.
     */
    @Required
    private T entity_type;

    public ConnectionSharing() {
    }

    public ConnectionSharing(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public ConnectionSharing setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static ConnectionSharing read(JsonNode entityNode, Optional<String> extraIntentionType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The local variable has the class's name, so within this method ConnectionSharing refers
        // to this instance and not to the class. extraIntentionType goes to readEntityType
        // unchanged.
        ConnectionSharing ConnectionSharing = new ConnectionSharing(IntentUtils.readEntityType(entityNode, "ConnectionSharing", extraIntentionType));
        return ConnectionSharing;
    }

    public static JsonNode write(ConnectionSharing ConnectionSharing)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The parameter also has the class's name, so ConnectionSharing.entity_type reads the
        // argument's private field, and a null argument throws NullPointerException here. The cast
        // requires writeEntityType to return an ObjectNode.
        ObjectNode entityNode = (ObjectNode) IntentUtils.writeEntityType(ConnectionSharing.entity_type);
        return entityNode;
    }

    /**
     * Marker entity type with no state. read never touches vpnNode, so even a null node gives a
     * new vpn, and write returns a fresh empty object on every call.
     */
    public static class vpn
            implements EntityType {
        public vpn() {
        }

        public static com.xiaomi.ai.api.intent.domain.ConnectionSharing.vpn read(JsonNode vpnNode) {
            vpn vpn = new vpn();
            return vpn;
        }

        public static ObjectNode write(vpn vpn) {
            ObjectNode vpnNode = IntentUtils.objectMapper.createObjectNode();
            return vpnNode;
        }
    }

    /**
     * Entity type with one optional page slot, read only when the key exists and written only when
     * set.
     */
    public static class setting
            implements EntityType {
        private Optional<Slot<ConnectionSharingPage>> page = Optional.empty();

        public Optional<Slot<ConnectionSharingPage>> getPage() {
            return page;
        }

        public setting setPage(Slot<ConnectionSharingPage> page) {
            this.page = Optional.of(page);
            return this;
        }

        public static com.xiaomi.ai.api.intent.domain.ConnectionSharing.setting read(JsonNode settingNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            setting setting = new setting();
            // Jackson's has only checks that the key exists, so an explicit JSON null under page
            // still reaches readSlot. A null settingNode throws NullPointerException here.
            if (settingNode.has("page")) {
                setting.setPage(IntentUtils.readSlot(settingNode.get("page"), ConnectionSharingPage.class));
            }
            return setting;
        }

        public static ObjectNode write(setting setting)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode settingNode = IntentUtils.objectMapper.createObjectNode();
            if (setting.page.isPresent()) {
                settingNode.set("page", IntentUtils.writeSlot(setting.page.get()));
            }
            return settingNode;
        }
    }

    /**
     * Same shape as vpn: no fields, read ignores its node, and write always returns a new empty
     * object.
     */
    public static class apn
            implements EntityType {
        public apn() {
        }

        public static com.xiaomi.ai.api.intent.domain.ConnectionSharing.apn read(JsonNode apnNode) {
            apn apn = new apn();
            return apn;
        }

        public static ObjectNode write(apn apn) {
            ObjectNode apnNode = IntentUtils.objectMapper.createObjectNode();
            return apnNode;
        }
    }

    public enum ConnectionSharingPage {
        /**
         * Jackson uses this constant for unknown enum text only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. It is the same constant that
         * find falls back to, so both paths agree.
         */
        @JsonEnumDefaultValue
        Hotspot(1, "hotspot"),
        PersonalDNS(2, "personalDNS"),
        MiMutualTrans(3, "miMutualTrans");

        /**
         * Every constant passes its own id to the constructor, so this -1 initializer is always
         * overwritten and is never seen.
         */
        private int id = -1;

        private String name;

        ConnectionSharingPage(int id, String name) {
            this.id = id;

            this.name = name;
        }

        /**
         * Linear, case-sensitive match on the wire name, not the constant name. An unmatched or
         * null value returns the first constant instead of failing. For example, both
         * "personaldns" and "PersonalDNS" give Hotspot, not PersonalDNS.
         */
        public static ConnectionSharingPage find(String value) {
            for (ConnectionSharingPage attr : values()) {
                if (attr.name.equals(value)) {
                    return attr;
                }
            }

            // No wire name matched. Because three constants are declared, this always returns
            // values()[0], which is Hotspot.
            return values().length > 0 ? values()[0] : null;
        }

        public static ConnectionSharingPage read(String value) {
            return find(value);
        }

        /**
         * A null argument throws NullPointerException.
         */
        public static String write(ConnectionSharingPage intent) {
            // Returns the wire name. For example, write(PersonalDNS) gives "personalDNS", and find
            // maps that back to PersonalDNS, so every constant survives the round trip.
            return intent.getName();
        }

        /**
         * Ids run 1 to 3 in declaration order, one more than each ordinal.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
