/*
 * Maps a home-screen intent entity to and from Jackson JSON trees. The outer class holds one
 * required entity type and no slots of its own. read obtains that type from
 * IntentUtils.readEntityType, passing the domain name "HomeScreen" and the intent prefix, and
 * write turns it back into a node. The nested EntityType classes are the possible entity types:
 * most are empty markers, while tabPage and mode each carry one optional enum slot. The two enums
 * convert to and from their string names, and fall back to their first constant when no name
 * matches.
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
 * Generic over the concrete entity type, so getEntityType returns the nested class that read
 * produced; the second type argument is fixed to general.
 */
public class HomeScreen<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Stays null after the no-arg constructor until setEntityType is called; write passes it
     * straight to IntentUtils.writeEntityType.
     */
    @Required()
    private T entity_type;

    public HomeScreen() {
    }

    public HomeScreen(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns a raw HomeScreen. Reading the JSON keys is left to IntentUtils.readEntityType, which
     * receives the domain name and prefix, and no other key is read here. Reflection exceptions
     * from that call propagate unchanged.
     */
    public static HomeScreen read(JsonNode json, Optional<String> intentPrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        return new HomeScreen<>(IntentUtils.readEntityType(json, "HomeScreen", intentPrefix));
    }

    /**
     * The parameter is a raw HomeScreen, so entity_type is seen as its erased bound EntityType.
     * The result of writeEntityType is cast to ObjectNode, so a node of any other kind raises
     * ClassCastException here.
     */
    public static JsonNode write(HomeScreen entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    }

    /**
     * Lets the IntentionEntity base obtain the type from the stored field rather than from a fixed
     * instance.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required()
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so calls can be chained after construction; no null check is made.
     */
    @Required()
    public HomeScreen setEntityType(T e) {
        this.entity_type = e;
        return this;
    }

    /**
     * Marker type with no fields: read ignores its json and write always yields a fresh empty
     * object, so a round trip keeps only the type itself.
     */
    public static class setting implements EntityType {

        public setting() {
        }

        public static setting read(JsonNode json) {

            return new setting();
        }

        public static ObjectNode write(setting entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Read and write go by the name field only, so the id is not part of the JSON. Matching is
     * exact and case-sensitive.
     */
    public enum Page {
        @JsonEnumDefaultValue()
        Mall(1, "Mall"),

        Child(2, "Child"),

        Mine(3, "Mine"),

        VIP(4, "VIP"),

        Show(5, "Show"),

        MiSchool(6, "MiSchool"),

        JiguangTV(7, "JiguangTV"),

        Sing(8, "Sing"),

        Knowledge(9, "Knowledge"),

        Sport(10, "Sport"),

        Fitness(11, "Fitness"),

        Documentary(12, "Documentary"),

        Travel(13, "Travel"),

        Car(14, "Car"),

        App(15, "App"),

        Category(16, "Category"),

        Video(17, "Video"),

        Music(18, "Music"),

        Audiobook(19, "Audiobook"),

        SkillCenter(20, "SkillCenter");

        private int id;
        private String name;

        Page(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() comparing the stored name with equals, so a null argument
         * matches nothing. With no match the first constant, Mall, is returned; it is also the one
         * marked as the Jackson default. values() is never empty here, so the null branch is not
         * reached. Example: find("Music") gives Music, while find("music") gives Mall.
         */
        public static Page find(String name) {
            for (Page type : Page.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return Page.values().length > 0 ? Page.values()[0] : null;
        }

        public static Page read(String name) {
            return find(name);
        }

        /**
         * v must not be null, because getName is called on it.
         */
        public static String write(Page v) {
            return v.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    /**
     * Carries one optional Page slot under the key "tabPage". read and write use the same key
     * string, so both must change together.
     */
    public static class tabPage implements EntityType {

        /**
         * Starts empty and only setTabPage fills it; no method here empties it again.
         */
        private Optional<Slot<Page>> tabPage = Optional.empty();

        public tabPage() {
        }

        public static tabPage read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            tabPage tabPage = new tabPage();
            // An absent key leaves the slot empty rather than failing. write then omits the key,
            // so absence survives a round trip.
            if (json.has("tabPage")) {
                tabPage.setTabPage(IntentUtils.readSlot(json.get("tabPage"), Page.class));
            }
            return tabPage;
        }

        public static ObjectNode write(tabPage entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // An empty slot produces no key at all, not a null value.
            if (entity.tabPage.isPresent()) {
                json.set("tabPage", IntentUtils.writeSlot(entity.tabPage.get()));
            }
            return json;
        }

        public Optional<Slot<Page>> getTabPage() {
            return tabPage;
        }

        public tabPage setTabPage(Slot<Page> t) {
            this.tabPage = Optional.of(t);
            return this;
        }

    }

    /**
     * Same shape as tabPage, but holds a HomeScreenMode slot under the key "mode".
     */
    public static class mode implements EntityType {

        private Optional<Slot<HomeScreenMode>> mode = Optional.empty();

        public mode() {
        }

        public static mode read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            mode entity = new mode();
            if (json.has("mode")) {
                entity.setMode(IntentUtils.readSlot(json.get("mode"), HomeScreenMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (entity.mode.isPresent()) {
                json.set("mode", IntentUtils.writeSlot(entity.mode.get()));
            }
            return json;
        }

        public Optional<Slot<HomeScreenMode>> getMode() {
            return mode;
        }

        public mode setMode(Slot<HomeScreenMode> t) {
            this.mode = Optional.of(t);
            return this;
        }

    }

    /**
     * Like setting, the tool, iconSize, negativeScreen and searchBar types carry no data and
     * serialize to an empty object.
     */
    public static class tool implements EntityType {

        public tool() {
        }

        public static tool read(JsonNode json) {

            return new tool();
        }

        public static ObjectNode write(tool entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class iconSize implements EntityType {

        public iconSize() {
        }

        public static iconSize read(JsonNode json) {

            return new iconSize();
        }

        public static ObjectNode write(iconSize entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class negativeScreen implements EntityType {

        public negativeScreen() {
        }

        public static negativeScreen read(JsonNode json) {

            return new negativeScreen();
        }

        public static ObjectNode write(negativeScreen entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class searchBar implements EntityType {

        public searchBar() {
        }

        public static searchBar read(JsonNode json) {

            return new searchBar();
        }

        public static ObjectNode write(searchBar entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Names here are lowercase, unlike the constant names. find("drawer") gives Drawer, while
     * find("Drawer") matches nothing and falls back to Standard.
     */
    public enum HomeScreenMode {
        @JsonEnumDefaultValue()
        Standard(1, "standard"),

        Drawer(2, "drawer");

        private int id;
        private String name;

        HomeScreenMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same fallback rule as Page.find: an unmatched or null name gives the first constant,
         * Standard.
         */
        public static HomeScreenMode find(String name) {
            for (HomeScreenMode type : HomeScreenMode.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return HomeScreenMode.values().length > 0 ? HomeScreenMode.values()[0] : null;
        }

        public static HomeScreenMode read(String name) {
            return find(name);
        }

        public static String write(HomeScreenMode v) {
            return v.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

}
