/*
 * Converts a photo-taking intent between JSON and an object with two optional slots, a PhotoMode
 * and a PhotoSetting, each typed by an enum defined here. Each enum maps between its own name
 * strings and its constants. find scans values() in declaration order and falls back to the first
 * constant, so an unknown name yields RightNow or Portrait instead of failing. read fills a slot
 * only when its key exists, write emits only the slots that are set, and resolveEntityType returns
 * a new general instance on each call.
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

public class TakePhotograph<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each constant carries a numeric id and a name string. find and write use the name field, not
     * the built-in name(), so changing a constant's identifier alone does not change the string
     * they match or produce.
     */
    public enum PhotoSetting {
        @JsonEnumDefaultValue RightNow(1, "RightNow"),

        CountDown3s(2, "CountDown3s"),

        CountDown5s(3, "CountDown5s"),

        BackPhoto(4, "BackPhoto"),

        FrontPhoto(5, "FrontPhoto"),

        InSideCountDown5s(6, "InSideCountDown5s"),

        OutSideCountDown5s(7, "OutSideCountDown5s"),

        InSideRightNow(8, "InSideRightNow"),

        OutSideRightNow(9, "OutSideRightNow"),

        FrontOutSideRightNow(10, "FrontOutSideRightNow"),

        BackOutSideCountDown3s(11, "BackOutSideCountDown3s"),

        FrontOutSideCountDown3s(12, "FrontOutSideCountDown3s"),

        FrontPhotoRightNow(13, "FrontPhotoRightNow"),

        FrontCountDown3s(14, "FrontCountDown3s"),

        FrontCountDown5s(15, "FrontCountDown5s"),

        ;

        /**
         * Ids run from 1 to 15 in declaration order. They are set only by the constructor and read
         * only through getId.
         */
        private int id;
        private String name;

        PhotoSetting(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear, exact, case-sensitive search. For example, find("countdown3s") matches nothing
         * and returns values()[0], which is RightNow; find(null) also returns RightNow, because
         * equals(null) is false for every constant. The length check only matters for an enum with
         * no constants, where find would return null.
         */
        public static PhotoSetting find(String name) {
            for (PhotoSetting item : PhotoSetting.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return PhotoSetting.values().length > 0 ? PhotoSetting.values()[0] : null;
        }

        /**
         * An alias for find, so it shares the RightNow fallback for unmatched names.
         */
        public static PhotoSetting read(String name) {
            return find(name);
        }

        /**
         * Returns the same name string that find matches. Since every name here is distinct,
         * passing write's output to read returns the original constant.
         */
        public static String write(PhotoSetting item) {
            return item.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Uses the same id and name layout and the same lookup rules as PhotoSetting. Ids run from 1
     * to 11, and Portrait is both the Jackson default and the fallback in find.
     */
    public enum PhotoMode {
        @JsonEnumDefaultValue Portrait(1, "Portrait"),

        Square(2, "Square"),

        Panoramic(3, "Panoramic"),

        Night(4, "Night"),

        Manual(5, "Manual"),

        Selfie(6, "Selfie"),

        Back(7, "Back"),

        Document(8, "Document"),

        Professional(9, "Professional"),

        Film(10, "Film"),

        Street(11, "Street"),

        ;

        private int id;
        private String name;

        PhotoMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * For example, find("Night") returns Night (id 4), while find("night") matches nothing and
         * falls back to Portrait.
         */
        public static PhotoMode find(String name) {
            for (PhotoMode item : PhotoMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return PhotoMode.values().length > 0 ? PhotoMode.values()[0] : null;
        }

        public static PhotoMode read(String name) {
            return find(name);
        }

        public static String write(PhotoMode item) {
            return item.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Both slots start empty. The setters wrap values with Optional.of, so there is no way to
     * reset a slot to empty.
     */
    private Optional<Slot<PhotoMode>> mode = Optional.empty();
    private Optional<Slot<PhotoSetting>> setting = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static TakePhotograph read(JsonNode jsonNode, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TakePhotograph builder = new TakePhotograph();
        if (jsonNode.has("mode")) {
            builder.setMode(IntentUtils.readSlot(jsonNode.get("mode"), PhotoMode.class));
        }
        if (jsonNode.has("setting")) {
            builder.setSetting(IntentUtils.readSlot(jsonNode.get("setting"), PhotoSetting.class));
        }
        return builder;
    }

    public static JsonNode write(TakePhotograph ref) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (ref.mode.isPresent()) {
            // mode is added before setting, so when both are set they appear in that order in the
            // output object.
            result.set("mode", IntentUtils.writeSlot((Slot<PhotoMode>) ref.mode.get()));
        }
        if (ref.setting.isPresent()) {
            result.set("setting", IntentUtils.writeSlot((Slot<PhotoSetting>) ref.setting.get()));
        }
        return result;
    }


    public Optional<Slot<PhotoMode>> getMode() {
        return mode;
    }

    public TakePhotograph setMode(Slot<PhotoMode> mode) {
        this.mode = Optional.of(mode);
        return this;
    }

    public Optional<Slot<PhotoSetting>> getSetting() {
        return setting;
    }

    public TakePhotograph setSetting(Slot<PhotoSetting> setting) {
        this.setting = Optional.of(setting);
        return this;
    }
}
