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
 * Intent entity for the navigation-map domain, parameterised by the concrete entity type it
 * carries. The nested static classes are the entity types this file defines, and each converts
 * itself to and from JSON through its own read and write pair. Besides the entity type, this
 * wrapper holds three optional String slots. Each slot is serialized under a key equal to its
 * field name.
 */
public class NavigationMap<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * This is the one field that read and the one-argument constructor always fill. The
     * no-argument constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * Every optional slot starts absent, so an entity built without calling a slot's setter writes
     * no key for that slot.
     */
    private Optional<Slot<String>> mode = Optional.absent();

    private Optional<Slot<String>> attribute_value = Optional.absent();

    private Optional<Slot<String>> app = Optional.absent();

    /**
     * Leaves entity_type null. Set it before calling write, which passes entity_type straight to
     * IntentUtils.writeEntityType.
     */
    public NavigationMap() {
    }

    /**
     * Builds an entity from JSON. The entity type is resolved first under the name
     * "NavigationMap", with actualType passed through unchanged. Then each of the three slot keys
     * found in the node is read as a String slot. A missing key leaves that slot absent rather
     * than failing, and other keys are not read here. Reflection exceptions raised inside
     * IntentUtils propagate to the caller.
     */
    public static NavigationMap read(final JsonNode jsonNode, final Optional<String> actualType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final NavigationMap intentionEntity = new NavigationMap<>(IntentUtils.readEntityType(jsonNode, "NavigationMap", actualType));

        // Each key is tested with has before get, so a node without "mode" never reaches readSlot.
        // The key strings here must stay identical to those in write, or a written entity will not
        // read back with the same slots set.
        if (jsonNode.has("mode")) {
            intentionEntity.setMode(IntentUtils.readSlot(jsonNode.get("mode"), String.class));
        }
        if (jsonNode.has("attribute_value")) {
            intentionEntity.setAttributeValue(IntentUtils.readSlot(jsonNode.get("attribute_value"), String.class));
        }
        if (jsonNode.has("app")) {
            intentionEntity.setApp(IntentUtils.readSlot(jsonNode.get("app"), String.class));
        }
        return intentionEntity;
    }

    /**
     * Serializes the entity type first, then adds one key per present slot. Absent slots produce
     * no key at all, not a null value.
     */
    public static JsonNode write(final NavigationMap intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys can only be added if writeEntityType returns an ObjectNode. Any other node
        // makes this cast throw ClassCastException.
        final ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);

        if (intentionEntity.mode.isPresent()) {
            // The parameter has the raw NavigationMap type, so the Optional fields lose their
            // generic arguments and get() yields Object. The cast to Slot is what lets writeSlot
            // accept the value. The nested classes take non-generic parameters and need no such
            // cast.
            node.set("mode", IntentUtils.writeSlot((Slot) intentionEntity.mode.get()));
        }
        if (intentionEntity.attribute_value.isPresent()) {
            node.set("attribute_value", IntentUtils.writeSlot((Slot) intentionEntity.attribute_value.get()));
        }
        if (intentionEntity.app.isPresent()) {
            node.set("app", IntentUtils.writeSlot((Slot) intentionEntity.app.get()));
        }
        return node;
    }

    /**
     * Used by read; the given type becomes the required entity_type.
     */
    public NavigationMap(final T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Hands IntentionEntity the entity type stored in this instance, the same value getEntityType
     * returns.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * get app The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
     *
     * @return app
     */
    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    /**
     * get attribute_value The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
     *
     * @return attribute_value
     */
    public Optional<Slot<String>> getAttributeValue() {
        return this.attribute_value;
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
     * get mode The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
     *
     * @return mode
     */
    public Optional<Slot<String>> getMode() {
        return this.mode;
    }

    /**
     * set app The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
     *
     * @param app app
     */
    public NavigationMap setApp(final Slot<String> app) {
        // Replaces any earlier value, and no method here turns a set slot back to absent.
        // Returning this lets setters be chained, as in new
        // NavigationMap<>(t).setMode(m).setApp(a).
        this.app = Optional.of(app);
        return this;
    }

    /**
     * set attribute_value The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
     *
     * @param attributeValue attribute_value
     */
    public NavigationMap setAttributeValue(final Slot<String> attributeValue) {
        this.attribute_value = Optional.of(attributeValue);
        return this;
    }

    /**
     * set entity_type, which is required.
     *
     * @param entityType entity_type
     */
    @Required
    public NavigationMap setEntityType(final T entityType) {
        // Overwrites the type given at construction or by read.
        this.entity_type = entityType;
        return this;
    }

    /**
     * set mode The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
     *
     * @param mode mode
     */
    public NavigationMap setMode(final Slot<String> mode) {
        this.mode = Optional.of(mode);
        return this;
    }

    /**
     * Entity type with no slots. Its read ignores the input entirely and its write always yields
     * an empty JSON object, so only the type itself carries meaning.
     */
    public static class backToNavi implements EntityType {

        public static backToNavi read(final JsonNode jsonNode) {
            return new backToNavi();
        }

        /**
         * Creates a fresh object on every call, so a caller may add to the result without
         * affecting other writes.
         */
        public static ObjectNode write(final backToNavi intentionEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with a single optional String slot under "mode". It is held separately from the
     * outer class's slot of the same name.
     */
    public static class broadcastMode implements EntityType {

        private Optional<Slot<String>> mode = Optional.absent();

        /**
         * If the "mode" key is absent, the slot stays absent and the result matches new
         * broadcastMode().
         */
        public static broadcastMode read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final broadcastMode intentionEntity = new broadcastMode();

            if (jsonNode.has("mode")) {
                intentionEntity.setMode(IntentUtils.readSlot(jsonNode.get("mode"), String.class));
            }
            return intentionEntity;
        }

        /**
         * Writes "mode" only when it is set, so writing a fresh instance gives an empty object.
         */
        public static ObjectNode write(final broadcastMode intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.mode.isPresent()) {
                node.set("mode", IntentUtils.writeSlot(intentionEntity.mode.get()));
            }
            return node;
        }

        public broadcastMode() {
        }

        /**
         * get mode The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return mode
         */
        public Optional<Slot<String>> getMode() {
            return this.mode;
        }

        /**
         * set mode The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param mode mode
         */
        public broadcastMode setMode(final Slot<String> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     * Entity type holding an optional Miai.Datetime slot under "datetime". workTime has the same
     * shape and key but is a separate type.
     */
    public static class closingTime implements EntityType {

        private Optional<Slot<Miai.Datetime>> datetime = Optional.absent();

        public static closingTime read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final closingTime intentionEntity = new closingTime();

            if (jsonNode.has("datetime")) {
                intentionEntity.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final closingTime intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.datetime.isPresent()) {
                node.set("datetime", IntentUtils.writeSlot(intentionEntity.datetime.get()));
            }
            return node;
        }

        public closingTime() {
        }

        /**
         * get datetime The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link Miai.Datetime}&gt;.
         *
         * @return datetime
         */
        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        /**
         * set datetime The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link Miai.Datetime}&gt;.
         *
         * @param datetime datetime
         */
        public closingTime setDatetime(final Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }
    }

    /**
     * Here "destination" is read as a plain String slot. NavigationMapV2.collectLocation uses the
     * same key with a PoiLocation slot, so the two classes do not read the same JSON the same way.
     */
    public static class collectLocation implements EntityType {

        private Optional<Slot<String>> destination = Optional.absent();

        public static collectLocation read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final collectLocation intentionEntity = new collectLocation();

            if (jsonNode.has("destination")) {
                intentionEntity.setDestination(IntentUtils.readSlot(jsonNode.get("destination"), String.class));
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
         * get destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return destination
         */
        public Optional<Slot<String>> getDestination() {
            return this.destination;
        }

        /**
         * set destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param destination destination
         */
        public collectLocation setDestination(final Slot<String> destination) {
            this.destination = Optional.of(destination);
            return this;
        }
    }

    /**
     * Entity type with one optional String slot under "name". drivingMode and homeAddress share
     * exactly this shape and key and differ only by type.
     */
    public static class companyAddress implements EntityType {

        private Optional<Slot<String>> name = Optional.absent();

        public static companyAddress read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final companyAddress intentionEntity = new companyAddress();

            if (jsonNode.has("name")) {
                intentionEntity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final companyAddress intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(intentionEntity.name.get()));
            }
            return node;
        }

        public companyAddress() {
        }

        /**
         * get name The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return name
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * set name The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param name name
         */
        public companyAddress setName(final Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Same shape and key as companyAddress: one optional String slot under "name".
     */
    public static class drivingMode implements EntityType {

        private Optional<Slot<String>> name = Optional.absent();

        public static drivingMode read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final drivingMode intentionEntity = new drivingMode();

            if (jsonNode.has("name")) {
                intentionEntity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final drivingMode intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(intentionEntity.name.get()));
            }
            return node;
        }

        public drivingMode() {
        }

        /**
         * get name The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return name
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * set name The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param name name
         */
        public drivingMode setName(final Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Same shape and key as companyAddress: one optional String slot under "name".
     */
    public static class homeAddress implements EntityType {

        private Optional<Slot<String>> name = Optional.absent();

        public static homeAddress read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final homeAddress intentionEntity = new homeAddress();

            if (jsonNode.has("name")) {
                intentionEntity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final homeAddress intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(intentionEntity.name.get()));
            }
            return node;
        }

        public homeAddress() {
        }

        /**
         * get name The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return name
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * set name The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param name name
         */
        public homeAddress setName(final Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Entity type with four independent optional String slots, any subset of which may be present.
     * read and write both handle them in the order address_type, destination, relative_loc, tag.
     * That order only decides the sequence in which keys are added to the output node.
     */
    public static class mapAddress implements EntityType {

        private Optional<Slot<String>> address_type = Optional.absent();

        private Optional<Slot<String>> destination = Optional.absent();

        private Optional<Slot<String>> relative_loc = Optional.absent();

        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * Each key is checked on its own. For example, an input holding only "tag" yields an
         * entity whose other three slots stay absent.
         */
        public static mapAddress read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final mapAddress intentionEntity = new mapAddress();

            if (jsonNode.has("address_type")) {
                intentionEntity.setAddressType(IntentUtils.readSlot(jsonNode.get("address_type"), String.class));
            }
            if (jsonNode.has("destination")) {
                intentionEntity.setDestination(IntentUtils.readSlot(jsonNode.get("destination"), String.class));
            }
            if (jsonNode.has("relative_loc")) {
                intentionEntity.setRelativeLoc(IntentUtils.readSlot(jsonNode.get("relative_loc"), String.class));
            }
            if (jsonNode.has("tag")) {
                intentionEntity.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }
            return intentionEntity;
        }

        /**
         * Emits only the set slots. An instance with just destination set writes an object with
         * that single key.
         */
        public static ObjectNode write(final mapAddress intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.address_type.isPresent()) {
                node.set("address_type", IntentUtils.writeSlot(intentionEntity.address_type.get()));
            }
            if (intentionEntity.destination.isPresent()) {
                node.set("destination", IntentUtils.writeSlot(intentionEntity.destination.get()));
            }
            if (intentionEntity.relative_loc.isPresent()) {
                node.set("relative_loc", IntentUtils.writeSlot(intentionEntity.relative_loc.get()));
            }
            if (intentionEntity.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot(intentionEntity.tag.get()));
            }
            return node;
        }

        public mapAddress() {
        }

        /**
         * get address_type The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return address_type
         */
        public Optional<Slot<String>> getAddressType() {
            return this.address_type;
        }

        /**
         * get destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return destination
         */
        public Optional<Slot<String>> getDestination() {
            return this.destination;
        }

        /**
         * get relative_loc The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return relative_loc
         */
        public Optional<Slot<String>> getRelativeLoc() {
            return this.relative_loc;
        }

        /**
         * get tag The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return tag
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * set address_type The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param addressType address_type
         */
        public mapAddress setAddressType(final Slot<String> addressType) {
            this.address_type = Optional.of(addressType);
            return this;
        }

        /**
         * set destination The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param destination destination
         */
        public mapAddress setDestination(final Slot<String> destination) {
            this.destination = Optional.of(destination);
            return this;
        }

        /**
         * set relative_loc The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param relativeLoc relative_loc
         */
        public mapAddress setRelativeLoc(final Slot<String> relativeLoc) {
            this.relative_loc = Optional.of(relativeLoc);
            return this;
        }

        /**
         * set tag The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param tag tag
         */
        public mapAddress setTag(final Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }
    }

    /**
     * Entity type whose one optional String slot is stored under the key "value".
     */
    public static class mode implements EntityType {

        private Optional<Slot<String>> value = Optional.absent();

        public static mode read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final mode intentionEntity = new mode();

            if (jsonNode.has("value")) {
                intentionEntity.setValue(IntentUtils.readSlot(jsonNode.get("value"), String.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final mode intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(intentionEntity.value.get()));
            }
            return node;
        }

        public mode() {
        }

        /**
         * get value The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return value
         */
        public Optional<Slot<String>> getValue() {
            return this.value;
        }

        /**
         * set value The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param value value
         */
        public mode setValue(final Slot<String> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Entity type with an optional slot under "sign_location". readSlot is given
     * SignLocation.class, so the slot is read as that type rather than as a String.
     */
    public static class offlineMap implements EntityType {

        private Optional<Slot<SignLocation>> sign_location = Optional.absent();

        public static offlineMap read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final offlineMap intentionEntity = new offlineMap();

            if (jsonNode.has("sign_location")) {
                intentionEntity.setSignLocation(IntentUtils.readSlot(jsonNode.get("sign_location"), SignLocation.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final offlineMap intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.sign_location.isPresent()) {
                node.set("sign_location", IntentUtils.writeSlot(intentionEntity.sign_location.get()));
            }
            return node;
        }

        public offlineMap() {
        }

        /**
         * get sign_location The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link SignLocation}&gt;.
         *
         * @return sign_location
         */
        public Optional<Slot<SignLocation>> getSignLocation() {
            return this.sign_location;
        }

        /**
         * set sign_location The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link SignLocation}&gt;.
         *
         * @param signLocation sign_location
         */
        public offlineMap setSignLocation(final Slot<SignLocation> signLocation) {
            this.sign_location = Optional.of(signLocation);
            return this;
        }
    }

    /**
     * Entity type with one optional String slot under "mode", the same shape as broadcastMode.
     */
    public static class view implements EntityType {

        private Optional<Slot<String>> mode = Optional.absent();

        public static view read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final view intentionEntity = new view();

            if (jsonNode.has("mode")) {
                intentionEntity.setMode(IntentUtils.readSlot(jsonNode.get("mode"), String.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final view intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.mode.isPresent()) {
                node.set("mode", IntentUtils.writeSlot(intentionEntity.mode.get()));
            }
            return node;
        }

        public view() {
        }

        /**
         * get mode The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @return mode
         */
        public Optional<Slot<String>> getMode() {
            return this.mode;
        }

        /**
         * set mode The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link String}&gt;.
         *
         * @param mode mode
         */
        public view setMode(final Slot<String> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     * Same shape and key as closingTime: an optional Miai.Datetime slot under "datetime".
     */
    public static class workTime implements EntityType {

        private Optional<Slot<Miai.Datetime>> datetime = Optional.absent();

        public static workTime read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final workTime intentionEntity = new workTime();

            if (jsonNode.has("datetime")) {
                intentionEntity.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
            }
            return intentionEntity;
        }

        public static ObjectNode write(final workTime intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intentionEntity.datetime.isPresent()) {
                node.set("datetime", IntentUtils.writeSlot(intentionEntity.datetime.get()));
            }
            return node;
        }

        public workTime() {
        }

        /**
         * get datetime The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link Miai.Datetime}&gt;.
         *
         * @return datetime
         */
        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        /**
         * set datetime The associated element is expressed as absent, and this kind of slot is a {@link Slot}&lt;{@link Miai.Datetime}&gt;.
         *
         * @param datetime datetime
         */
        public workTime setDatetime(final Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }
    }
}
