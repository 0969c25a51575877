/*
 * Photos app intent with a required entity type T and a required package_name slot; the nested
 * search type is an entity type carrying an optional keyword. read resolves T through
 * IntentUtils.readEntityType with the "PhotosApp" name, then reads package_name unconditionally.
 * write serializes T and adds package_name, so both fields need to be filled before write runs.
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

public class PhotosApp<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type with one optional keyword slot. The keyword is read only when o.has("keyword") is
     * true and written only when present.
     */
    public static class search implements EntityType {
        private Optional<Slot<String>> keyword;

        public search() {
            keyword = Optional.empty();
        }

        public static search read(JsonNode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search d = new search();
            if (o.has("keyword")) {
                d.setKeyword(IntentUtils.readSlot(o.get("keyword"), String.class));
            }
            return d;
        }

        public static ObjectNode write(search d) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (d.keyword.isPresent()) {
                o.set("keyword", IntentUtils.writeSlot(d.keyword.get()));
            }
            return o;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public search setKeyword(Slot<String> value) {
            this.keyword = Optional.of(value);
            return this;
        }
    }

    @Required
    private T entity_type;

    /**
     * A plain Slot, not an Optional. It is null after the no-argument and one-argument
     * constructors until setPackageName runs.
     */
    @Required
    private Slot<String> package_name;

    public PhotosApp(T __entity_type) {
        this.entity_type = __entity_type;
    }

    public PhotosApp(T __entity_type, Slot<String> packageName) {
        this.entity_type = __entity_type;
        this.package_name = packageName;
    }

    /**
     * Leaves both entity_type and package_name null.
     */
    public PhotosApp() {
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field, which is null when the instance was built with the no-argument
        // constructor.
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public PhotosApp setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    /**
     * Returns the raw PhotosApp type, so chained calls lose T.
     */
    @Required
    public PhotosApp setPackageName(Slot<String> value) {
        this.package_name = value;
        return this;
    }

    public static PhotosApp read(JsonNode o,
            Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PhotosApp slots = new PhotosApp(IntentUtils.readEntityType(o, "PhotosApp", entityType));
        // There is no has check here. When the key is missing, Jackson's get returns null, and
        // that null is what readSlot receives.
        slots.setPackageName(IntentUtils.readSlot(o.get("package_name"), String.class));
        return slots;
    }

    public static JsonNode write(PhotosApp o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ent = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        // package_name goes to writeSlot as stored, even when null, and the key is always set.
        ent.set("package_name", IntentUtils.writeSlot(o.package_name));
        return ent;
    }
}
