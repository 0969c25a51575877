/*
 * Represents a multi-user intent whose only payload is an optional opt slot holding a SettingOpt
 * value. It stores no entity type: read and write touch only the "opt" key, and resolveEntityType
 * builds a general instance on demand. SettingOpt maps each constant to a numeric id and a wire
 * name starting in lowercase, and read and write use the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class MultipleUser<T extends EntityType>
        extends IntentionEntity<T, general> {

    private Optional<Slot<SettingOpt>> opt = Optional.empty();

    @Override
    protected T resolveEntityType() {
        // A new general object is created on each call and cast to T, since no entity type is
        // stored in this class.
        return (T) new general();
    }

    public static MultipleUser read(JsonNode node,
                                Optional<String> typeName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No entity type is taken from the node; only the "opt" key is examined.
        MultipleUser<?> entity = new MultipleUser();
        if (node.has("opt")) {
            entity.setOpt(IntentUtils.readSlot(node.get("opt"), SettingOpt.class));
        }

        return entity;
    }

    public static JsonNode write(MultipleUser<?> entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a fresh empty object, so an entity without opt writes {}.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.opt.isPresent()) {
            node.set("opt", IntentUtils.writeSlot(entity.opt.get()));
        }

        return node;
    }

    public MultipleUser() {
    }

    public Optional<Slot<SettingOpt>> getOpt() {
        return this.opt;
    }

    public MultipleUser setOpt(Slot<SettingOpt> opt) {
        this.opt = Optional.of(opt);

        return this;
    }

    public enum SettingOpt {

        /**
         * Jackson falls back to this constant for unknown input when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find also falls back to it as
         * the first constant.
         */
        @JsonEnumDefaultValue
        Setting(1, "setting"),
        MiAccount(2, "miAccount"),
        PersonalCenter(3, "personalCenter"),
        MultiUser(4, "multiUser"),;

        public static SettingOpt find(String name) {
            for (SettingOpt item : SettingOpt.values()) {
                // Matches the wire name case-sensitively: find("multiUser") gives MultiUser, but
                // find("MultiUser") matches nothing.
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // An unmatched or null name returns Setting, the first constant; with four constants
            // the length check is always true.
            return SettingOpt.values().length > 0 ? SettingOpt.values()[0] : null;
        }

        public static SettingOpt read(String name) {
            return find(name);
        }

        /**
         * Emits the wire name, not the id, so read(write(x)) returns x for every constant because
         * the names are distinct.
         */
        public static String write(SettingOpt item) {
            return item.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        SettingOpt(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
