/*
 * Douyin intent: read builds the entity type from the "Douyin" domain name and domainParam, then
 * fills the package_name slot. write starts from the object node made for that entity type and
 * adds package_name to it. Both fields are plain references, not Optionals, so an unset field is
 * null rather than empty. The nested page entity type keeps its single name slot optional and
 * skips it on write when empty.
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
 * Intent whose package_name slot is required, unlike the optional slots of the device domains.
 */
public class Douyin<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public static Douyin read(final JsonNode json, final Optional<String> domainParam) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       final Douyin intention = new Douyin(
            IntentUtils.readEntityType(json, "Douyin", domainParam)
        );

        // There is no has() check here, so package_name is read even when the key is absent.
        // Whatever json.get returns is handed to readSlot.
        intention.setPackageName(
            IntentUtils.readSlot(json.get("package_name"),
            String.class)
        );
        return intention;
    }
    public static JsonNode write(final Douyin intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      
        // The cast requires writeEntityType to return an object node; any other node type throws
        // ClassCastException here.
        final ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        // Always written, even when package_name was never set.
        json.set("package_name",
                IntentUtils.writeSlot(intention.package_name)
        );

        return json;
    }
    
    /**
     * Both fields stay null. Use the two-argument constructor or both setters before write.
     */
    public Douyin() {}

    /**
     * package_name stays null here, so call setPackageName before write, which passes the field to
     * writeSlot unchecked.
     */
    public Douyin(final T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The only constructor that fills both required fields in one step.
     */
    public Douyin(final T entityType, final Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    /**
     * Returns the stored field, so it is null for an instance built with the no-arg constructor
     * and never given setEntityType.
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

    @Required
    public Douyin setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public Douyin setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    
    /**
     * page has one optional name slot; write omits the key when it is empty.
     */
    public static class page implements EntityType {
        

        /**
         * Starts empty, so reading {} gives an empty name, and writing that page gives {} again.
         */
        private Optional<Slot<String>> name = Optional.empty();
public static page read(final JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
           final page intention = new page();
           if (json.has("name")) {
                intention.setName(
                    IntentUtils.readSlot(json.get("name"),
                    String.class)
                );
            }
           return intention;
        }
        public static ObjectNode write(final page intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           // Checking isPresent first keeps get from being called on an empty Optional.
           if (intention.name.isPresent()) {
                json.set("name",
                    IntentUtils.writeSlot(intention.name.get())
                );
            }
           return json;
        }
        public page() {}
        
        public Optional<Slot<String>> getName() {
            return name;
        }
        /**
         * Marks name present and returns this for chaining. No method resets it to empty.
         */
        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }
}
