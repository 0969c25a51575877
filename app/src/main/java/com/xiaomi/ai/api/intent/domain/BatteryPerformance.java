/*
 * Models the battery-performance intent entity and converts it to and from Jackson JSON trees. The
 * static read resolves the entity type first through IntentUtils.readEntityType and passes it to
 * the constructor. It then adds the optional page slot. The static write works the other way
 * round: it starts from the entity-type node and adds page onto it. The nested enums map between
 * constants and their wire names, falling back to the first constant for names they do not know.
 * The nested indicator, usageStats and endurance classes are entity types with their own
 * read/write pairs, and only indicator carries a slot.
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

public class BatteryPerformance<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Pages are matched by their lowerCamel wire name, not by the constant name.
     * find("powerManagement") returns PowerManagement, while find("PowerManagement") matches
     * nothing and falls back to PowerPerformance.
     */
    public enum BatteryIndicatorPage {
        /**
         * Marked as Jackson's default for unknown values. It is also the first constant, so it is
         * the same value find falls back to.
         */
        @JsonEnumDefaultValue
        PowerPerformance(1, "powerPerformance"),
        PowerManagement(2, "powerManagement"),
        UsageStatistics(3, "usageStatistics"),
        ;

        private int id;
        private String name;

        BatteryIndicatorPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear scan comparing getName() with equals, so the match is case-sensitive. A null or
         * unmatched name returns values()[0] rather than null or an exception.
         */
        public static BatteryIndicatorPage find(String name) {
            for (BatteryIndicatorPage item : BatteryIndicatorPage.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return BatteryIndicatorPage.values().length > 0 ? BatteryIndicatorPage.values()[0] : null;
        }

        /**
         * read and write form the string-level pair for this enum. Because the three wire names
         * are distinct, read(write(x)) returns x for every constant.
         */
        public static BatteryIndicatorPage read(String name) {
            return find(name);
        }

        /**
         * value must be non-null, since getName() is called on it directly and null throws
         * NullPointerException.
         */
        public static String write(BatteryIndicatorPage value) {
            return value.getName();
        }
    }

    /**
     * With a single constant, find returns Percentage for any input: a match returns it, and the
     * fallback values()[0] is also Percentage.
     */
    public enum BatteryIndicator {
        @JsonEnumDefaultValue
        Percentage(1, "Percentage"),
        ;

        private int id;
        private String name;

        BatteryIndicator(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static BatteryIndicator find(String name) {
            for (BatteryIndicator item : BatteryIndicator.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return BatteryIndicator.values().length > 0 ? BatteryIndicator.values()[0] : null;
        }

        public static BatteryIndicator read(String name) {
            return find(name);
        }

        public static String write(BatteryIndicator value) {
            return value.getName();
        }
    }

    /**
     * Entity type holding one optional BatteryIndicator slot under the JSON key "name". Its read
     * and write are symmetric, so a key that is absent on input stays absent on output.
     */
    public static class indicator implements EntityType {
        /**
         * Starts as Optional.empty() and changes only through setName.
         */
        private Optional<Slot<BatteryIndicator>> name = Optional.empty();

        public static indicator read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            indicator entity = new indicator();
            // Without data.has("name"), name keeps its initial Optional.empty() value.
            if (data.has("name")) {
                entity.setName(IntentUtils.readSlot(data.get("name"), BatteryIndicator.class));
            }
            return entity;
        }
        public static ObjectNode write(indicator value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                data.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return data;
        }

        public indicator() {}

        public Optional<Slot<BatteryIndicator>> getName() {
            return this.name;
        }

        /**
         * Passing null stores Optional.empty(), which makes write omit the "name" key.
         */
        public indicator setName(Slot<BatteryIndicator> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Carries no fields: read ignores its data and write always returns an empty object node.
     */
    public static class usageStats implements EntityType {

        public static usageStats read(JsonNode data) {
            usageStats entity = new usageStats();
            return entity;
        }
        public static ObjectNode write(usageStats value) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }
    }

    /**
     * Same shape as usageStats: with no fields, read and write exchange only empty objects.
     */
    public static class endurance implements EntityType {

        public static endurance read(JsonNode data) {
            endurance entity = new endurance();
            return entity;
        }
        public static ObjectNode write(endurance value) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }
    }

    /**
     * Returns a raw BatteryPerformance. The entity type is resolved before construction because
     * the constructor takes it, and page is set only when that key exists.
     */
    public static BatteryPerformance read(JsonNode data, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BatteryPerformance intentionEntity = new BatteryPerformance(
            IntentUtils.readEntityType(data, "BatteryPerformance", entityType)
        );
        if (data.has("page")) {
            intentionEntity.setPage(IntentUtils.readSlot(data.get("page"), BatteryIndicatorPage.class));
        }
        return intentionEntity;
    }
    public static JsonNode write(BatteryPerformance value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The page slot is added onto the entity-type node itself. Any T written here must produce
        // an ObjectNode, or the cast fails with ClassCastException.
        ObjectNode data = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        if (value.page.isPresent()) {
            data.set("page", IntentUtils.writeSlot((Slot) value.page.get()));
        }
        return data;
    }

    @Required
    private T entity_type;
    /**
     * Empty unless setPage receives a non-null slot; write checks it before adding "page".
     */
    private Optional<Slot<BatteryIndicatorPage>> page = Optional.empty();

    public BatteryPerformance() { }
    public BatteryPerformance(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity type. For an instance made with the no-argument constructor this
     * is null until setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    public Optional<Slot<BatteryIndicatorPage>> getPage() {
        return this.page;
    }
    @Required
    public BatteryPerformance setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    /**
     * Passing null resets page to Optional.empty(), so write then leaves the key out.
     */
    public BatteryPerformance setPage(Slot<BatteryIndicatorPage> page) {
        this.page = Optional.ofNullable(page);
        return this;
    }

}
