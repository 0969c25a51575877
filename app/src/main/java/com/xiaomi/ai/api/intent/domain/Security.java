/*
 * Maps a security intent to and from JSON. It has a required entity type, resolved through
 * IntentUtils with the literal "Security", and an optional page slot holding a SecurityPage
 * constant. read builds the entity type first and reads "page" only if that key exists. write
 * starts from the node writeEntityType returns and adds "page" to it when the slot is set. The
 * nested setting and account entity types carry no data.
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

public class Security<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Null after the no-argument constructor until setEntityType runs, and resolveEntityType
     * returns it unchanged.
     */
    @Required
    private T entity_type;

    /**
     * Starts empty and becomes present only through setPage.
     */
    private Optional<Slot<Security.SecurityPage>> page = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public static Security read(JsonNode jsonNode, Optional<String> id) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        Security<?> _i =
                new Security<>(IntentUtils.readEntityType(jsonNode, "Security", id));

        if (jsonNode.has("page")) {
            // readSlot receives SecurityPage.class so the slot value is decoded into an enum
            // constant.
            _i.setPage(IntentUtils.readSlot(jsonNode.get("page"),
                    Security.SecurityPage.class));
        }
        return _i;
    }

    public static JsonNode write(Security<?> intent) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        // The ObjectNode cast lets set add "page" to the same node that writeEntityType produced,
        // so both parts end up in one object.
        ObjectNode _r =
                (ObjectNode) IntentUtils.writeEntityType(intent.getEntityType());

        if (intent.getPage().isPresent()) {
            _r.set("page", IntentUtils.writeSlot(intent.getPage().get()));
        }
        return _r;
    }

    public static class setting implements EntityType {
        public static setting read(JsonNode jsonNode) {
            setting _e = new setting();

            return _e;
        }

        public static ObjectNode write(setting entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    public static class account implements EntityType {
        public static account read(JsonNode jsonNode) {
            account _e = new account();

            return _e;
        }

        public static ObjectNode write(account entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    /**
     * Each constant pairs a numeric id with the wire name that read and write use. Matching is
     * exact and case-sensitive through String.equals.
     */
    public static enum SecurityPage {
        @JsonEnumDefaultValue
        FaceUnlock(1, "faceUnlock"),
        FingerUnlock(2, "fingerUnlock"),
        PasswordUnlock(3, "passwordUnlock"),
        BluetoothUnlock(4, "bluetoothUnlock"),
        PrivacyPassword(5, "privacyPassword"),
        PasswordManage(6, "passwordManage"),
        Sos(7, "sos"),
        SystemSecurity(8, "systemSecurity");

        private int id;

        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        SecurityPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static Security.SecurityPage read(String value) {
            return find(value);
        }

        /**
         * Scans every constant, comparing its stored name. "sos" gives Sos, while "SOS" or null
         * matches nothing and falls back to FaceUnlock, the first constant, which also carries
         * JsonEnumDefaultValue.
         */
        public static Security.SecurityPage find(String name) {
            for(SecurityPage item: SecurityPage .values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // unknown names fall back to the first constant
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Returns the wire name, not the constant name: PasswordManage gives "passwordManage". A
         * null value throws NullPointerException.
         */
        public static String write(Security.SecurityPage value) {
            return value.getName();
        }
    }

    public Security() {
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Security(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public Security<T> setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Optional<Slot<Security.SecurityPage>> getPage() {
        return page;
    }

    public Security<T> setPage(Slot<Security.SecurityPage> value) {
        this.page = Optional.of(value);
        return this;
    }
}
