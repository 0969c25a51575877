/*
 * Converts display-brightness intents between Jackson JSON trees and typed objects. The static
 * read resolves the entity type from the JSON, using the name "DisplayBrightness" and the optional
 * type hint. It then fills the numeric value slot and the duration delay slot when their keys
 * exist. The static write starts from the node IntentUtils.writeEntityType builds and adds only
 * the slots that are present. The nested classes are the possible entity types: most are empty
 * markers, automatic holds a deprecated delay and param holds a DisplayParam name. The two enums
 * map between string names and constants, and fall back to their first constant on unknown names.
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
 * T is the entity type decided by read or by setEntityType; the second type argument of
 * IntentionEntity is fixed to general.
 */
public class DisplayBrightness<T extends EntityType> extends IntentionEntity<T, general> {
    public static DisplayBrightness read(JsonNode _obj, Optional<String> _type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because the constructor needs it; the slot reads below
        // only add to the built entity.
        DisplayBrightness _entity = new DisplayBrightness(IntentUtils.readEntityType(_obj, "DisplayBrightness", _type));
        // has returns true even for a key holding JSON null, so such a key still reaches readSlot;
        // a missing key leaves value empty.
        if (_obj.has("value"))
            _entity.setValue(IntentUtils.readSlot(_obj.get("value"), Miai.Number.class));
        // This top-level delay is separate from the deprecated delay inside automatic; both use
        // the same key name, but at different levels of the JSON.
        if (_obj.has("delay"))
            _entity.setDelay(IntentUtils.readSlot(_obj.get("delay"), Miai.Duration.class));
        return _entity;
    }

    public static JsonNode write(DisplayBrightness _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException unless writeEntityType returns an ObjectNode; value
        // and delay are added into that same node alongside the entity type data.
        ObjectNode _obj = (ObjectNode)IntentUtils.writeEntityType(_entity.entity_type);
        // The raw Slot cast is needed because the parameter is the raw DisplayBrightness type, so
        // the Optional contents are untyped.
        if (_entity.value.isPresent())
            _obj.set("value", IntentUtils.writeSlot((Slot) _entity.value.get()));
        if (_entity.delay.isPresent())
            _obj.set("delay", IntentUtils.writeSlot((Slot) _entity.delay.get()));
        return _obj;
    }

    /**
     * Entity type holding an optional delay duration; its read and write handle only the "delay"
     * key inside the entity type's own JSON.
     */
    public static class automatic implements EntityType {
        /**
         * Kept for its JSON key even though deprecated: read still fills it and write still emits
         * it when present.
         */
        @Deprecated
        private Optional<Slot<Miai.Duration>> delay = Optional.empty();

        public static automatic read(JsonNode _obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            automatic _entity = new automatic();
            if (_obj.has("delay"))
                _entity.setDelay(IntentUtils.readSlot(_obj.get("delay"), Miai.Duration.class));
            return _entity;
        }

        public static ObjectNode write(automatic _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            if (_entity.delay.isPresent())
                _obj.set("delay", IntentUtils.writeSlot(_entity.delay.get()));
            return _obj;
        }

        @Deprecated
        public Optional<Slot<Miai.Duration>> getDelay() {
            return delay;
        }

        @Deprecated
        public automatic setDelay(Slot<Miai.Duration> _value) {
            delay = Optional.of(_value);
            return this;
        }
    }

    /**
     * Entity type with no fields: read ignores its input and write yields an empty object.
     * luminousScreen, distanceProtection, eyeProtection, setting, darkMode and antiFlickerMode
     * follow the same pattern.
     */
    public static class screenBangs implements EntityType {
        public static screenBangs read(JsonNode _obj) {
            screenBangs _entity = new screenBangs();
            return _entity;
        }

        public static ObjectNode write(screenBangs _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class luminousScreen implements EntityType {
        public static luminousScreen read(JsonNode _obj) {
            luminousScreen _entity = new luminousScreen();
            return _entity;
        }

        public static ObjectNode write(luminousScreen _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class distanceProtection implements EntityType {
        public static distanceProtection read(JsonNode _obj) {
            distanceProtection _entity = new distanceProtection();
            return _entity;
        }

        public static ObjectNode write(distanceProtection _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class eyeProtection implements EntityType {
        public static eyeProtection read(JsonNode _obj) {
            eyeProtection _entity = new eyeProtection();
            return _entity;
        }

        public static ObjectNode write(eyeProtection _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class setting implements EntityType {
        public static setting read(JsonNode _obj) {
            setting _entity = new setting();
            return _entity;
        }

        public static ObjectNode write(setting _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class darkMode implements EntityType {
        public static darkMode read(JsonNode _obj) {
            darkMode _entity = new darkMode();
            return _entity;
        }

        public static ObjectNode write(darkMode _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    /**
     * Entity type naming which picture parameter is meant, decoded through DisplayParam.
     */
    public static class param implements EntityType {
        private Optional<Slot<DisplayParam>> name = Optional.empty();

        public static param read(JsonNode _obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            param _entity = new param();
            // Without a name key the slot stays empty, and write then emits an empty object.
            if (_obj.has("name"))
                _entity.setName(IntentUtils.readSlot(_obj.get("name"), DisplayParam.class));
            return _entity;
        }

        public static ObjectNode write(param _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            if (_entity.name.isPresent())
                _obj.set("name", IntentUtils.writeSlot(_entity.name.get()));
            return _obj;
        }

        public Optional<Slot<DisplayParam>> getName() {
            return name;
        }

        /**
         * No method clears the slot; calling again replaces the stored slot.
         */
        public param setName(Slot<DisplayParam> _value) {
            name =Optional.of(_value);
            return this;
        }
    }

    public static class antiFlickerMode implements EntityType {
        public static antiFlickerMode read(JsonNode _obj) {
            antiFlickerMode _entity = new antiFlickerMode();
            return _entity;
        }

        public static ObjectNode write(antiFlickerMode _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    /**
     * Its single constant's name is "luminousScreen" with a lower-case first letter, unlike its
     * Java identifier. find("LuminousScreen") still returns LuminousScreen, but only through the
     * fallback, since it is the sole constant.
     */
    public enum DisplayBrightnessPage {
        /**
         * 亮屏页
         */
        @JsonEnumDefaultValue
        LuminousScreen(1, "luminousScreen"),;

        private int id;
        private String name;

        DisplayBrightnessPage(int _id, String _name) {
            id = _id;
            name = _name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
        /**
         * Exact, case-sensitive match on name; with one constant, every input, null included,
         * yields LuminousScreen.
         */
        public static DisplayBrightnessPage find(String _name) {
            for (DisplayBrightnessPage v : DisplayBrightnessPage.values()) {
                if (v.name.equals(_name))
                    return v;
            }
            return DisplayBrightnessPage.values().length > 0 ? DisplayBrightnessPage.values()[0] : null;
        }

        public static DisplayBrightnessPage read(String _name) {
                return find(_name);
        }

        public static String write(DisplayBrightnessPage e) {
            return e.getName();
        }
    }

    /**
     * name equals each constant's identifier, and id runs from 1 to 6 in declaration order;
     * lookups go through name only.
     */
    public enum DisplayParam {
        /**
         * 对比度
         */
        @JsonEnumDefaultValue
        Contrast(1, "Contrast"),
        /**
         * 饱和度
         */
        Saturation(2, "Saturation"),
        /**
         * 清晰度
         */
        Clarity(3, "Clarity"),
        /**
         * 色温
         */
        ColorTemp(4, "ColorTemp"),
        /**
         * 色相
         */
        Hue(5, "Hue"),
        /**
         * 亮度
         */
        Backlight(6, "Backlight"),;

        private int id;
        private String name;

        DisplayParam(int _id, String _name) {
            id = _id;
            name = _name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
        /**
         * Linear match on name. An unknown or null name returns Contrast, the first constant,
         * which is also the one marked JsonEnumDefaultValue. For example, find("hue") returns
         * Contrast rather than Hue.
         */
        public static DisplayParam find(String _name) {
            for (DisplayParam v : DisplayParam.values()) {
                if (v.name.equals(_name))
                    return v;
            }
            return DisplayParam.values().length > 0 ? DisplayParam.values()[0] : null;
        }

        /**
         * Shares find's Contrast fallback; write returns the name, so read(write(p)) gives back p
         * for every constant.
         */
        public static DisplayParam read(String _name) {
                return find(_name);
        }

        public static String write(DisplayParam e) {
            return e.getName();
        }
    }
    /**
     * Supplied by read through the constructor; the no-argument constructor leaves it null until
     * setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Both slots start empty, are set by read only when their key exists, and are written only
     * when present.
     */
    private Optional<Slot<Miai.Number>> value = Optional.empty();
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    public DisplayBrightness() {
    }

    public DisplayBrightness(T _type) {
        entity_type = _type;
    }

    /**
     * Returns the stored type unchanged, so it is null if the entity was built without one.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public DisplayBrightness setEntityType(T _type) {
        entity_type = _type;
        return this;
    }

    public Optional<Slot<Miai.Number>> getValue() {
        return value;
    }

    public DisplayBrightness setValue(Slot<Miai.Number> _value) {
        value = Optional.of(_value);
        return this;
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return delay;
    }

    public DisplayBrightness setDelay(Slot<Miai.Duration> _value) {
        delay = Optional.of(_value);
        return this;
    }
}
