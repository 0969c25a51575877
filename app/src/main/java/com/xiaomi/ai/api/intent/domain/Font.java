/*
 * Models a font intent whose only content is its entity type. read and write leave that type
 * entirely to IntentUtils.readEntityType and IntentUtils.writeEntityType. The nested setting
 * entity type carries one optional opt slot, with values from the SetingOpt enum. setting converts
 * that slot to and from an "opt" key.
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
 * Font
 */
public class Font<T extends EntityType>
        extends IntentionEntity<T, general> {
    public static Font read(JsonNode entity, Optional<String>
            name)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Passes this class's label and the caller's optional name on. No slot keys are read,
        // because the class has none.
        Font intent = new Font(IntentUtils.readEntityType(entity, "Font", name));
        return intent;
    }

    public static JsonNode write(Font vo)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Returns the entity-type node unchanged apart from the cast to ObjectNode.
        ObjectNode map = (ObjectNode) IntentUtils.writeEntityType(vo.entity_type);
        return map;
    }

    /**
     * constructor
     */
    public Font() {
    }

    /**
     * required field constructor
     */
    public Font(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * getter for entity_type
     * <p>
     * 实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * setter for entity_type
     * <p>
     * 实体类型
     */
    @Required
    public Font setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    private T entity_type;

    public static class setting
            implements EntityType {
        public static setting read(JsonNode o)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            setting vo = new setting();
            // Reads opt only when the key exists, so an input with no "opt" key gives a setting
            // whose opt is empty.
            if (o.has("opt")) {
                vo.setOpt(IntentUtils.readSlot(o.get("opt"), SetingOpt.class));
            }
            return vo;
        }

        public static ObjectNode write(setting vo)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            {
                // add opt;
                if (vo.opt.isPresent()) {
                    // No cast is needed here: setting is not generic, so opt.get() is already
                    // typed Slot<SetingOpt>.
                    map.set("opt", IntentUtils.writeSlot(vo.opt.get()));
                }
            }
            return map;
        }

        /**
         * constructor
         */
        public setting() {
        }

        /**
         * getter for opt
         * <p>
         * size,style
         */
        public Optional<Slot<SetingOpt>> getOpt() {
            return this.opt;
        }

        /**
         * setter for opt
         * <p>
         * size,style
         */
        public setting setOpt(Slot<SetingOpt> opt) {
            this.opt = Optional.of(opt);
            return this;
        }

        private Optional<Slot<SetingOpt>> opt = Optional.empty();

    }

    /**
     * Unlike the other enums in these classes, stored names differ from constant names: Size
     * stores "size" and Style stores "style". find compares against the stored name.
     */
    public enum SetingOpt {
        @JsonEnumDefaultValue Size(1, "size"),
        Style(2, "style"),;

        /**
         * Matches the stored lowercase name case-sensitively and falls back to the first constant.
         * find("style") gives Style, while find("Style") matches nothing and returns Size;
         * find(null) also returns Size.
         */
        public static SetingOpt find(String n) {
            for (SetingOpt m : values()) {
                if (m.name.equals(n)) {
                    return m;
                }
            }
            return (values().length > 0 ? values()[0] : null);
        }

        public static SetingOpt read(String n) {
            return find(n);
        }

        /**
         * Emits the lowercase stored name: write(Style) is "style", which find maps back to Style.
         */
        public static String write(SetingOpt data) {
            return data.getName();
        }

        private int id;

        private String name;

        SetingOpt(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

}
