/*
 * Carries one optional mode slot whose value is the nested LensMode enum. read fills it only when
 * a "mode" key exists, and write emits it only when present. resolveEntityType returns a new
 * general on each call, so no entity type is stored. LensMode maps its constants to and from their
 * name strings and falls back to its first constant on unknown input.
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

public class LensSetting<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<LensMode>> mode = Optional.absent();
    
    public static LensSetting read(JsonNode tree, Optional<String> domainName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        LensSetting data = new LensSetting();
    
        if (tree.has("mode")) {
            data.setMode(IntentUtils.readSlot(tree.get("mode"), LensMode.class));
        }
    
        return data;
    }

    public static JsonNode write(LensSetting data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
    
        if (data.mode.isPresent()) {
            // The raw Slot cast drops the LensMode type argument before the call to writeSlot.
            tree.set("mode", IntentUtils.writeSlot((Slot) data.mode.get()));
        }
    
        return tree;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<LensMode>> getMode() {
        return mode;
    }

    public LensSetting setMode(Slot<LensMode> v) {
        this.mode = Optional.of(v);
        return this;
    }

    public enum LensMode {
        
    /**
     * Jackson's marker for the fallback constant; it takes effect only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
        Front(1, "Front"),
        Back(2, "Back");
        
        
        private int id;

        private String name;
    
        LensMode(int id, String desc) {
            this.id = id;
            this.name = desc;
        }
    
        /**
         * Linear scan using case-sensitive equals. For example, "Back" returns Back, while "back",
         * "Side" or null all fall through to values()[0], which is Front, so the null branch is
         * never taken with two constants.
         */
        public static LensMode find(String desc) {
            for (LensMode v : values()) {
                if (v.name.equals(desc)) {
                    return v;
                }
            }
    
            // if not found, return the first one
            return values().length > 0 ? values()[0] : null;
        }
    
        public static LensMode read(String name) {
            return find(name);
        }
    
        /**
         * getName returns the same string find matches, so read(write(x)) returns x for both
         * constants.
         */
        public static String write(LensMode data) {
            return data.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    
}
