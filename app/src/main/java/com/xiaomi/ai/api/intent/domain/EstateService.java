/*
 * Represents an entity with a required entity-type object and four optional slots (name, city,
 * district and area), and converts it to and from Jackson JSON trees. read resolves the entity
 * type through IntentUtils.readEntityType before constructing the instance, then sets each
 * optional slot whose key is present. write starts from the node IntentUtils.writeEntityType
 * produces and adds the present slots to it. The three nested classes implement EntityType with no
 * fields, so their read and write carry no data.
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

/**
 * Unlike EntityFeature, name is optional here, so the entity type is the only required value.
 */
public class EstateService<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Left null by the no-argument constructor until setEntityType is called; write hands it to
     * writeEntityType without a null check.
     */
    @Required
    private T entity_type;

    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.City>> city = Optional.empty();

    private Optional<Slot<Miai.District>> district = Optional.empty();

    private Optional<Slot<String>> area = Optional.empty();

    /**
     * Data-free entity type: read ignores its node and write always returns an empty object;
     * purchase and evaluation below follow the same pattern.
     */
    public static class rent implements EntityType {
        public static rent read(JsonNode node) {
            final rent rent = new rent();
            return rent;
        }

        public static ObjectNode write(rent rent) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class purchase implements EntityType {
        public static purchase read(JsonNode node) {
            final purchase purchase = new purchase();
            return purchase;
        }

        public static ObjectNode write(purchase purchase) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class evaluation implements EntityType {
        public static evaluation read(JsonNode node) {
            final evaluation evaluation = new evaluation();
            return evaluation;
        }

        public static ObjectNode write(evaluation evaluation) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public EstateService() {}

    public EstateService(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored entity type, so the value set at construction or by setEntityType is the
     * one IntentionEntity receives.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getArea() {
        return this.area;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return this.district;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public EstateService setArea(final Slot<String> area) {
        this.area = Optional.of(area);
        return this;
    }

    public EstateService setCity(final Slot<Miai.City> city) {
        this.city = Optional.of(city);
        return this;
    }

    public EstateService setDistrict(final Slot<Miai.District> district) {
        this.district = Optional.of(district);
        return this;
    }

    /**
     * Replaces the type given to the constructor; resolveEntityType and write use the latest
     * value.
     */
    @Required
    public EstateService setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public EstateService setName(final Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    /**
     * For example, a node carrying "city" and "area", plus whatever readEntityType consumes,
     * yields an instance with city and area set and name and district empty. Each slot class
     * matches its field, such as Miai.District.class for district.
     */
    public static EstateService read(final JsonNode node, final Optional<String> domainName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final EntityType entityType = IntentUtils.readEntityType(node, "EstateService", domainName);
        final EstateService estateService = new EstateService(entityType);
        if (node.has("name")) {estateService.setName(IntentUtils.readSlot(node.get("name"), String.class));}
        if (node.has("city")) {estateService.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));}
        if (node.has("district")) {estateService.setDistrict(IntentUtils.readSlot(node.get("district"), Miai.District.class));}
        if (node.has("area")) {estateService.setArea(IntentUtils.readSlot(node.get("area"), String.class));}
        return estateService;
    }

    /**
     * Slots are added into the node returned by writeEntityType, so they appear beside its
     * content; absent Optionals add no key, mirroring the has() checks in read.
     */
    public static JsonNode write(final EstateService estateService) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(estateService.entity_type);
        if (estateService.name.isPresent()) {objectNode.set("name", IntentUtils.writeSlot((Slot)estateService.name.get()));}
        if (estateService.city.isPresent()) {objectNode.set("city", IntentUtils.writeSlot((Slot)estateService.city.get()));}
        if (estateService.district.isPresent()) {objectNode.set("district", IntentUtils.writeSlot((Slot)estateService.district.get()));}
        if (estateService.area.isPresent()) {objectNode.set("area", IntentUtils.writeSlot((Slot)estateService.area.get()));}
        return objectNode;
    }
}
