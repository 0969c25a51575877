/*
 * Converts a wallpaper-app intention between Jackson JSON nodes and a WallpaperApp object. read
 * builds the entity type from the node under the name WallpaperApp, then fills the required
 * package_name slot. write goes the other way: it starts from the node that writeEntityType
 * produces and adds package_name to it. The four nested classes are EntityType implementations
 * with their own read and write. transparent, ring and font hold nothing, while page holds one
 * optional name slot.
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

/**
 * Wallpaper app entity. package_name and entity_type are both required, and there are no optional
 * slots.
 */
public class WallpaperApp<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Filled by read through setPackageName. The no-argument and one-argument constructors leave
     * it null until it is set, and write passes it to writeSlot as it stands.
     */
    @Required
    private Slot<String> package_name;
    /**
     * Returned by both resolveEntityType and getEntityType, and handed to writeEntityType as the
     * start of every written node.
     */
    @Required
    private T entity_type;

    public WallpaperApp() {

    }

    public WallpaperApp(T entity_type) {
        this.entity_type = entity_type;
    }

    public WallpaperApp(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * The entity type is built from t0 with the name "WallpaperApp" before the slot is read.
     * package_name is read without a has check because it is required.
     */
    public static WallpaperApp read(JsonNode t0, Optional<String> pattern) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WallpaperApp<? extends EntityType> entity = new WallpaperApp<EntityType>(IntentUtils.readEntityType(t0, "WallpaperApp", pattern));

        // JsonNode.get returns null for a missing key, so an input without package_name passes
        // null straight into readSlot.
        entity.setPackageName(IntentUtils.<String>readSlot(t0.get("package_name"), String.class));

        return entity;
    }

    /**
     * package_name is always written, matching read, which always sets it.
     */
    public static JsonNode write(WallpaperApp entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast is needed to call set, and it holds only when writeEntityType yields an object
        // node.
        ObjectNode t0 = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        // ObjectNode.set replaces any package_name key that the entity type node already carries.
        t0.set("package_name", IntentUtils.writeSlot(entity.package_name));

        return t0;
    }

    /**
     * Gives the base class the stored entity_type, the same value getEntityType returns, with no
     * fallback if it is null.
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
    public Slot<String> getPackageName() {
        return package_name;
    }

    /**
     * Setters return this so calls can be chained, though the return type is raw.
     */
    @Required
    public WallpaperApp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public WallpaperApp setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * 透明度
     */
    public static class transparent implements EntityType {

        /**
         * Like ring and font, transparent has no fields: read ignores t0 and write returns an
         * empty object.
         */
        public static transparent read(JsonNode t0) {
            transparent entity = new transparent();

            return entity;
        }

        public static ObjectNode write(transparent entity) {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            return t0;
        }

    }

    /**
     * 铃声
     */
    public static class ring implements EntityType {

        public static ring read(JsonNode t0)  {
            ring entity = new ring();

            return entity;
        }

        public static ObjectNode write(ring entity) {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            return t0;
        }

    }

    /**
     * 页面
     */
    public static class page implements EntityType {

        /**
         * Starts empty, so a page built without a name writes as an empty object.
         */
        private Optional<Slot<String>> name = Optional.empty();

        /**
         * name is optional, so an absent key leaves it empty and write then omits it.
         */
        public static page read(JsonNode t0) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entity = new page();

            if(t0.has("name"))
                entity.setName(IntentUtils.<String>readSlot(t0.get("name"), String.class));

            return entity;
        }

        public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            if(entity.name.isPresent()) {
                // page is not generic, so get() needs no Slot cast here, unlike the outer write.
                t0.set("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return t0;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

    }

    /**
     * 字体
     */
    public static class font implements EntityType {

        public static font read(JsonNode t0) {
            font entity = new font();

            return entity;
        }

        public static ObjectNode write(font entity) {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            return t0;
        }

    }

}
