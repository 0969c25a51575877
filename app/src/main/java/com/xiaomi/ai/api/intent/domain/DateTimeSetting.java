/*
 * Carries one optional page slot naming a date-and-time settings sub-page, and maps it to and from
 * JSON. read sets page only when the node has a "page" key, and write emits that key only when
 * page is present, so an empty page stays empty through a round trip. DateTimeSubPage maps between
 * its constants and their name strings, and falls back to its first constant.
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

public class DateTimeSetting<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public enum DateTimeSubPage {
        /**
         * Jackson uses this constant for unknown names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find falls back to the same
         * constant.
         */
        @JsonEnumDefaultValue
        TimeZone(1, "TimeZone"),
        ClockStyle(2, "ClockStyle"),
        DualClock(3, "DualClock"),
        SecondClock(4, "SecondClock");

        private int id;
        private String name;

        DateTimeSubPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive linear match on name only; the id plays no part. Any miss, including
         * null, gives TimeZone: find("Dual") returns TimeZone, not DualClock.
         */
        public static DateTimeSubPage find(String name) {
            for (DateTimeSubPage c : DateTimeSubPage.values()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static DateTimeSubPage read(String s) {
            return find(s);
        }

        public static String write(DateTimeSubPage e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    private Optional<Slot<DateTimeSubPage>> page = Optional.empty();

    public DateTimeSetting() {}

    public static DateTimeSetting read(JsonNode node, Optional<String> toCutName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DateTimeSetting dateTimeSetting = new DateTimeSetting();
        if (node.has("page")) {
            dateTimeSetting.setPage(IntentUtils.readSlot(node.get("page"), DateTimeSubPage.class));
        }
        return dateTimeSetting;
    }

    public static JsonNode write(DateTimeSetting dateTimeSetting) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (dateTimeSetting.page.isPresent()) {
            // dateTimeSetting is a raw type, so its field's generic type is erased and page.get()
            // returns Object; the Slot cast restores a type writeSlot accepts.
            node.set("page", IntentUtils.writeSlot((Slot) dateTimeSetting.page.get()));
        }
        return node;
    }

    public Optional<Slot<DateTimeSubPage>> getPage() {
        return page;
    }

    /**
     * Wraps the slot and returns this for chaining. No method of this class sets page back to
     * empty; a second call replaces the slot.
     */
    public DateTimeSetting setPage(Slot<DateTimeSubPage> page) {
        this.page = Optional.of(page);
        return this;
    }
}
