/*
 * Models an entity with six required slots (name, code, security type, datetime, market code and
 * index) that the static read and write methods turn to and from Jackson JSON. read builds the
 * instance through the T constructor, using the entity type from IntentUtils.readEntityType, and
 * then fills each slot through its setter. write starts from the node IntentUtils.writeEntityType
 * makes for that type and adds every slot. The three nested enums map slot strings to constants
 * and fall back to their first constant for unknown strings, and subscribed and info are
 * field-less entity types that can serve as T.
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

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The second type argument is fixed to general, while T is chosen per instance and kept in
 * entity_type.
 */
public class Stock<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> name;
    @Required
    private Slot<String> code;
    @Required
    private Slot<SecurityType> type;
    @Required
    private Slot<Miai.Datetime> datetime;
    @Required
    private Slot<MarketCode> market_code;
    @Required
    private Slot<IndexType> index;

    /**
     * Leaves entity_type at its default null, so resolveEntityType and getEntityType return null
     * until setEntityType runs; read uses the T constructor instead.
     */
    public Stock() {
    }

    /**
     * Resolves the entity type under the name "Stock" together with __eName, then reads all six
     * slots. No key is checked with node.has first, unlike the optional entities here, so each key
     * is expected to be present in node.
     */
    public static Stock read(JsonNode node, Optional<String> __eName) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        Stock __instance = new Stock(IntentUtils.readEntityType(node, "Stock", __eName));
        __instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
        __instance.setCode(IntentUtils.readSlot(node.get("code"), String.class));
        __instance.setType(IntentUtils.readSlot(node.get("type"), SecurityType.class));
        __instance.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        __instance.setMarketCode(IntentUtils.readSlot(node.get("market_code"), MarketCode.class));
        __instance.setIndex(IntentUtils.readSlot(node.get("index"), IndexType.class));
        return __instance;
    }

    /**
     * Keys are written in the fixed order name, code, type, datetime, market_code, index, onto the
     * node built for the entity type. The cast requires writeEntityType to return an ObjectNode. Every
     * slot is written, including ones never set.
     */
    public static JsonNode write(Stock stock) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(stock.entity_type);
        node.set("name", IntentUtils.writeSlot(stock.name));
        node.set("code", IntentUtils.writeSlot(stock.code));
        node.set("type", IntentUtils.writeSlot(stock.type));
        node.set("datetime", IntentUtils.writeSlot(stock.datetime));
        node.set("market_code", IntentUtils.writeSlot(stock.market_code));
        node.set("index", IntentUtils.writeSlot(stock.index));
        return node;
    }

    /**
     * Stores __eType as given; read passes the value from IntentUtils.readEntityType, and write
     * later hands this same field to IntentUtils.writeEntityType.
     */
    public Stock(T __eType) {
        super();
        this.entity_type = __eType;
    }

    @Required
    private T entity_type;

    /**
     * Returns the stored entity_type instead of building a new general, unlike the entities below
     * that keep no T field.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Each constant's name string equals its identifier, and ids run 0 to 10 in declaration order;
     * read and write use the string, not the id.
     */
    public enum IndexType {

        @JsonEnumDefaultValue
        当前股价(0, "当前股价"),
        开盘价(1, "开盘价"),
        收盘价(2, "收盘价"),
        最高价(3, "最高价"),
        最低价(4, "最低价"),
        成交量(5, "成交量"),
        成交额(6, "成交额"),
        市值(7, "市值"),
        市盈率(8, "市盈率"),
        涨跌额(9, "涨跌额"),
        涨跌幅(10, "涨跌幅");

        private int id;
        private String name;

        IndexType(int id, String name) {
            this.id = id;
            this.name = name;
        }
        /**
         * Linear scan with equals, so matching is exact and case-sensitive. With no match,
         * including a null argument because item.name.equals(null) is false, the first constant is
         * returned: find("市值") gives 市值, and find("x") gives 当前股价. The null branch is never
         * reached, because values() holds eleven constants.
         */
        public static IndexType find(String name) {
            for ( IndexType item : values()) {
                if (item.name.equals(name))
                    return item;
            }
            return values().length>0?values()[0]:null;
        }
        public static IndexType read(String name) {
            return find(name);
        }
        /**
         * Returns the name string that find maps back to e, so read(write(e)) is e for every
         * constant; a null argument throws NullPointerException.
         */
        public static String write(IndexType e) {
            return e.getName();
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
    }
    
    public enum MarketCode {

        @JsonEnumDefaultValue
        Unknown(0, "Unknown"),
        SHExchange(1, "SHExchange"),
        SZExchange(2, "SZExchange"),
        AmericanMarket(3, "AmericanMarket"),
        HKMarket(4, "HKMarket"),
        SHIndex(5, "SHIndex"),
        SZIndex(6, "SZIndex"),
        AmericanIndex(7, "AmericanIndex"),
        HKIndex(8, "HKIndex"),
        ChinaMarket(9, "ChinaMarket");

        private int id;
        private String name;

        MarketCode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        /**
         * Same exact, case-sensitive scan: find("HKIndex") gives HKIndex, while find("hkindex") or
         * null gives Unknown.
         */
        public static MarketCode find(String name) {
            for ( MarketCode item : values()) {
                if (item.name.equals(name))
                    return item;
            }
            return values().length>0?values()[0]:null;
        }
        public static MarketCode read(String name) {
            return find(name);
        }
        public static String write(MarketCode e) {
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
     * Here the name strings are lowercase while the identifiers are capitalized, and ids start at
     * 1.
     */
    public enum SecurityType {

        @JsonEnumDefaultValue
        Stock(1, "stock"),
        Future(2, "future");

        private int id;
        private String name;

        SecurityType(int id, String name) {
            this.id = id;
            this.name = name;
        }
        /**
         * Matches only the lowercase strings: find("future") gives Future, but find("Future")
         * falls back to Stock, as does any unknown or null string.
         */
        public static SecurityType find(String name) {
            for ( SecurityType item : values()) {
                if (item.name.equals(name))
                    return item;
            }
            return values().length>0?values()[0]:null;
        }
        public static SecurityType read(String name) {
            return find(name);
        }
        /**
         * Emits the lowercase string, so write(Future) is "future", which find maps back to
         * Future.
         */
        public static String write(SecurityType e) {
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
     * Marker entity type with no fields. read ignores node, and write returns the node from
     * IntentUtils.objectMapper.createObjectNode() with nothing added.
     */
    public static class subscribed implements EntityType {
        public static subscribed read(JsonNode node) {
            subscribed __instance = new subscribed();
            return __instance;
        }

        public static ObjectNode write(subscribed value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    
    /**
     * Same empty shape as subscribed; as an EntityType it can also serve as T, as in Stock<info>.
     */
    public static class info implements EntityType {
        public static info read(JsonNode node) {
            info __instance = new info();
            return __instance;
        }

        public static ObjectNode write(info value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    
    /**
     * Getters return the Slot itself, which stays null until its setter runs.
     */
    @Required
    public Slot<String> getCode() {
        return this.code;
    }
    
    @Required
    public Slot<Miai.Datetime> getDatetime() {
        return this.datetime;
    }
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @Required
    public Slot<IndexType> getIndex() {
        return this.index;
    }
    
    @Required
    public Slot<MarketCode> getMarketCode() {
        return this.market_code;
    }
    
    @Required
    public Slot<String> getName() {
        return this.name;
    }
    
    @Required
    public Slot<SecurityType> getType() {
        return this.type;
    }
    
    /**
     * Setters store the slot without checks and return this; the raw return type Stock drops T, so
     * a chain loses the type argument.
     */
    @Required
    public Stock setCode(Slot<String> code) {
        this.code = code;
        return this;
    }
    
    @Required
    public Stock setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = datetime;
        return this;
    }
    
    /**
     * Changes both what resolveEntityType returns and what write passes to
     * IntentUtils.writeEntityType.
     */
    @Required
    public Stock setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
    
    @Required
    public Stock setIndex(Slot<IndexType> index) {
        this.index = index;
        return this;
    }
    
    @Required
    public Stock setMarketCode(Slot<MarketCode> marketCode) {
        this.market_code = marketCode;
        return this;
    }
    
    @Required
    public Stock setName(Slot<String> name) {
        this.name = name;
        return this;
    }
    
    @Required
    public Stock setType(Slot<SecurityType> type) {
        this.type = type;
        return this;
    }
}
