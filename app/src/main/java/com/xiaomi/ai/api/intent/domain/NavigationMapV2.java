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
 * Counterpart of NavigationMap in which app is read as a NavigationV2.MapAppType slot instead of a
 * String, and there are no mode or attribute_value slots. Its nested entity types likewise use
 * typed slots where NavigationMap uses Strings.
 */
public class NavigationMapV2<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    private Optional<Slot<NavigationV2.MapAppType>> app = Optional.absent();

    /**
     * Leaves entity_type null until setEntityType is called, and write passes it on as is.
     */
    public NavigationMapV2() {
    }

    public static NavigationMapV2 read(final JsonNode jsonNode, final Optional<String> actualType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved under the name "NavigationMapV2". A missing "app" key leaves
        // app absent.
        final NavigationMapV2 intentionEntity = new NavigationMapV2<>(IntentUtils.readEntityType(jsonNode, "NavigationMapV2", actualType));

        if (jsonNode.has("app")) {
            intentionEntity.setApp(IntentUtils.readSlot(jsonNode.get("app"), NavigationV2.MapAppType.class));
        }
        return intentionEntity;
    }

    public static JsonNode write(final NavigationMapV2 intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The app key can only be added if writeEntityType returns an ObjectNode; otherwise this
        // cast throws ClassCastException.
        final ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);

        if (intentionEntity.app.isPresent()) {
            // The raw parameter type erases the field's generics, so get() returns Object and must
            // be cast to Slot before writeSlot accepts it.
            node.set("app", IntentUtils.writeSlot((Slot) intentionEntity.app.get()));
        }
        return node;
    }

    public NavigationMapV2(final T entityType) {
        this.entity_type = entityType;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * get app The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link NavigationV2.MapAppType}&gt;.
     *
     * @return app
     */
    public Optional<Slot<NavigationV2.MapAppType>> getApp() {
        return this.app;
    }

    /**
     * get entity_type, which is required.
     *
     * @return entity_type
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * set app The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link NavigationV2.MapAppType}&gt;.
     *
     * @param app app
     */
    public NavigationMapV2 setApp(final Slot<NavigationV2.MapAppType> app) {
        // Replaces any earlier app and returns this for chaining; nothing here resets app to
        // absent.
        this.app = Optional.of(app);
        return this;
    }

    /**
     * set entity_type, which is required.
     *
     * @param entityType entity_type
     */
    @Required
    public NavigationMapV2 setEntityType(final T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Here "destination" is read as a PoiLocation slot, unlike the String slot under the same key
     * in NavigationMap.collectLocation.
     */
    public static class collectLocation implements EntityType {

        private Optional<Slot<PoiLocation>> destination = Optional.absent();

        public static collectLocation read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final collectLocation intentionEntity = new collectLocation();

            if (jsonNode.has("destination")) {
                intentionEntity.setDestination(IntentUtils.readSlot(jsonNode.get("destination"), PoiLocation.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final collectLocation intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.destination.isPresent()) {
                node.set("destination", IntentUtils.writeSlot(intentionEntity.destination.get()));
            }
            return node;
        }

        public collectLocation() {
        }

        /**
         * get destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link PoiLocation}&gt;.
         *
         * @return destination
         */
        public Optional<Slot<PoiLocation>> getDestination() {
            return this.destination;
        }

        /**
         * set destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link PoiLocation}&gt;.
         *
         * @param destination destination
         */
        public collectLocation setDestination(final Slot<PoiLocation> destination) {
            this.destination = Optional.of(destination);
            return this;
        }
    }

    /**
     * Only address_type, typed NavigationV2.AddressType, and destination, typed PoiLocation, exist
     * here. relative_loc and tag in the input are neither read nor written.
     */
    public static class mapAddress implements EntityType {

        private Optional<Slot<NavigationV2.AddressType>> address_type = Optional.absent();

        private Optional<Slot<PoiLocation>> destination = Optional.absent();

        /**
         * Either key may be missing, and each one left out keeps its slot absent.
         */
        public static mapAddress read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final mapAddress intentionEntity = new mapAddress();

            if (jsonNode.has("address_type")) {
                intentionEntity.setAddressType(IntentUtils.readSlot(jsonNode.get("address_type"), NavigationV2.AddressType.class));
            }
            if (jsonNode.has("destination")) {
                intentionEntity.setDestination(IntentUtils.readSlot(jsonNode.get("destination"), PoiLocation.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final mapAddress intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.address_type.isPresent()) {
                node.set("address_type", IntentUtils.writeSlot(intentionEntity.address_type.get()));
            }
            if (intentionEntity.destination.isPresent()) {
                node.set("destination", IntentUtils.writeSlot(intentionEntity.destination.get()));
            }
            return node;
        }

        public mapAddress() {
        }

        /**
         * get address_type The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link NavigationV2.AddressType}&gt;.
         *
         * @return address_type
         */
        public Optional<Slot<NavigationV2.AddressType>> getAddressType() {
            return this.address_type;
        }

        /**
         * get destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link PoiLocation}&gt;.
         *
         * @return destination
         */
        public Optional<Slot<PoiLocation>> getDestination() {
            return this.destination;
        }

        /**
         * set address_type The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link NavigationV2.AddressType}&gt;.
         *
         * @param addressType address_type
         */
        public mapAddress setAddressType(final Slot<NavigationV2.AddressType> addressType) {
            this.address_type = Optional.of(addressType);
            return this;
        }

        /**
         * set destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link PoiLocation}&gt;.
         *
         * @param destination destination
         */
        public mapAddress setDestination(final Slot<PoiLocation> destination) {
            this.destination = Optional.of(destination);
            return this;
        }
    }
}
