/*
 * Converts between Jackson JSON trees and a typed holder of optional slots plus one entity type
 * that every instance carries. The static BookStation.read resolves the entity type through
 * IntentUtils.readEntityType, then fills each slot whose key is present in the node.
 * BookStation.write does the reverse: it starts from the node that IntentUtils.writeEntityType
 * builds and adds one field per present slot. The nested EntityType classes follow the same
 * read/write shape on their own fields, and three of them hold a required name that is read and
 * written whether or not the key exists. No state is shared between instances or between the
 * static methods; each call works only on the node or entity passed in.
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
 * T is bound to EntityType and is what resolveEntityType hands back to IntentionEntity. The second
 * type argument is fixed to general for every BookStation.
 */
public class BookStation<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot setter in this class replaces the field with Optional.of(...). No method here
     * turns a slot back to absent once it has been set.
     */
    private Optional<Slot<String>> resource_type = Optional.absent();

    /**
     * Absent until read finds a "payment" key or setPayment is called.
     */
    private Optional<Slot<String>> payment = Optional.absent();

    /**
     * Holds a String slot that read fills from the "keyword" key.
     */
    private Optional<Slot<String>> keyword = Optional.absent();

    /**
     * Typed as Miai.ContentProvider, unlike the deprecated String-typed content_provider fields in
     * the nested content, combination and history classes.
     */
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.absent();

    /**
     * A String slot read from and written to the "trunk_query" key.
     */
    private Optional<Slot<String>> trunk_query = Optional.absent();

    /**
     * A Miai.Duration slot. Its content is converted only by IntentUtils.readSlot and writeSlot,
     * never inside this class.
     */
    private Optional<Slot<Miai.Duration>> play_duration = Optional.absent();

    /**
     * StationFeature is used without an import, so it resolves from this package.
     */
    private Optional<Slot<StationFeature>> features = Optional.absent();

    /**
     * A Boolean slot. Absent and a present slot holding false are distinct states, and only a
     * present slot produces an "open_app" field on write.
     */
    private Optional<Slot<Boolean>> open_app = Optional.absent();

    /**
     * Same three states as open_app: absent, present true and present false.
     */
    private Optional<Slot<Boolean>> is_purchased = Optional.absent();

    /**
     * The entity type is mandatory, so it is held directly and not in an Optional. The no-arg
     * constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * The return type is raw, so assigning the result to a parameterized BookStation is an
     * unchecked conversion. Keys are tested with has(), so a key whose value is an explicit JSON
     * null still passes the test and reaches readSlot as a NullNode. Keys this method does not
     * list are ignored.
     */
    public static BookStation read(JsonNode node, Optional<String> defaultEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot is read, so a failure there stops the method
        // before any setter runs. The "BookStation" string and defaultEntityType are handed on
        // unchanged, and the choice between them happens inside readEntityType.
        BookStation intentionEntity = new BookStation<>(IntentUtils.readEntityType(node, "BookStation", defaultEntityType));

        // Each setter writes only its own field, so the order of these checks has no effect on the
        // result; it only fixes which readSlot call runs first when one of them throws.
        if (node.has("resource_type")) intentionEntity.setResourceType(IntentUtils.readSlot(node.get("resource_type"), String.class));
        if (node.has("payment")) intentionEntity.setPayment(IntentUtils.readSlot(node.get("payment"), String.class));
        if (node.has("keyword")) intentionEntity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        if (node.has("content_provider")) intentionEntity.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), Miai.ContentProvider.class));
        if (node.has("trunk_query")) intentionEntity.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        if (node.has("play_duration")) intentionEntity.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Miai.Duration.class));
        if (node.has("features")) intentionEntity.setFeatures(IntentUtils.readSlot(node.get("features"), StationFeature.class));
        if (node.has("open_app")) intentionEntity.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        if (node.has("is_purchased")) intentionEntity.setIsPurchased(IntentUtils.readSlot(node.get("is_purchased"), Boolean.class));
        // Slots whose keys were missing remain at the Optional.absent() set by their field
        // initializers.
        return intentionEntity;
    }

    /**
     * Takes a raw BookStation, so any parameterization can be passed without a cast.
     */
    public static JsonNode write(BookStation intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // entity_type is passed as stored, null included. The cast throws ClassCastException if
        // writeEntityType returns anything other than an ObjectNode. Slot fields are added to that
        // same node, so the entity type's own fields come first in the output.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // The (Slot) cast is needed because the parameter is a raw BookStation, so Optional.get()
        // yields Object here. The nested types below take typed parameters and need no cast.
        // Absent slots are skipped, so a slot left absent by read is also missing from the output.
        if (intentionEntity.resource_type.isPresent()) node.set("resource_type", IntentUtils.writeSlot((Slot) intentionEntity.resource_type.get()));
        // ObjectNode.set replaces an existing field of the same name, so if the entity-type node
        // already carries one of these keys, the slot value overwrites it.
        if (intentionEntity.payment.isPresent()) node.set("payment", IntentUtils.writeSlot((Slot) intentionEntity.payment.get()));
        if (intentionEntity.keyword.isPresent()) node.set("keyword", IntentUtils.writeSlot((Slot) intentionEntity.keyword.get()));
        if (intentionEntity.content_provider.isPresent()) node.set("content_provider", IntentUtils.writeSlot((Slot) intentionEntity.content_provider.get()));
        if (intentionEntity.trunk_query.isPresent()) node.set("trunk_query", IntentUtils.writeSlot((Slot) intentionEntity.trunk_query.get()));
        if (intentionEntity.play_duration.isPresent()) node.set("play_duration", IntentUtils.writeSlot((Slot) intentionEntity.play_duration.get()));
        if (intentionEntity.features.isPresent()) node.set("features", IntentUtils.writeSlot((Slot) intentionEntity.features.get()));
        if (intentionEntity.open_app.isPresent()) node.set("open_app", IntentUtils.writeSlot((Slot) intentionEntity.open_app.get()));
        if (intentionEntity.is_purchased.isPresent()) node.set("is_purchased", IntentUtils.writeSlot((Slot) intentionEntity.is_purchased.get()));
        // Jackson's ObjectNode keeps insertion order, so the serialized field order follows the
        // order of the set calls above.
        return node;
    }

    /**
     * entity_type stays null here. Any slot not set afterwards stays absent.
     */
    public BookStation() {}

    /**
     * Only the entity type is taken here. Every slot starts absent, and read then fills slots
     * through the setters.
     */
    public BookStation(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored field with no check, so IntentionEntity receives null whenever no entity
     * type was given.
     */
    @Override protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * One of the EntityType implementations that can serve as T. name is read and written
     * unconditionally, while type and tag are optional.
     */
    public static class character implements EntityType {

        /**
         * The name is required, so it is held as a plain Slot and not an Optional. It stays null
         * until the constructor, setName or read assigns it.
         */
        @Required
        private Slot<Miai.FictionalCharacter> name;

        /**
         * Filled only from the "type" key in read or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Filled only from the "tag" key in read or through setTag.
         */
        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * A fresh instance is built first, then filled field by field. The required name is read
         * first and without a has() check.
         */
        public static character read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            character entity = new character();
            // When "name" is missing, node.get returns null and that null goes straight to
            // readSlot. The outcome of that case is decided inside IntentUtils.
            entity.setName(IntentUtils.readSlot(node.get("name"), Miai.FictionalCharacter.class));
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("tag")) entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            // type and tag remain absent when their keys are missing.
            return entity;
        }

        /**
         * Builds a new empty node from the shared IntentUtils.objectMapper, so the result does not
         * share structure with any node the entity was read from.
         */
        public static ObjectNode write(character entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Runs even when name is null, so whatever writeSlot does with null decides the "name"
            // field.
            node.set("name", IntentUtils.writeSlot(entity.name));
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.tag.isPresent()) node.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            // A round trip through read and write keeps name, type and tag; other keys in the
            // input are lost.
            return node;
        }

        /**
         * Leaves name null. Call setName before write unless writeSlot's handling of null is
         * acceptable.
         */
        public character() {}

        /**
         * Sets name only; type and tag start absent.
         */
        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        /**
         * Returns the bare slot, which may be null, rather than an Optional.
         */
        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return this.name;
        }

        /**
         * Assigns the slot directly without Optional.of, so passing null puts name back to null,
         * which the optional setters cannot do.
         */
        @Required
        public character setName(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
            return this;
        }

        /**
         * Returns the stored Optional itself, so callers test isPresent before get.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable. Wraps the slot in Optional.of, so type stays present from here on.
         */
        public character setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Absent unless read found a "tag" key or setTag was called.
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Chainable, and makes tag present from here on.
         */
        public character setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

    }

    /**
     * Returns the Optional field; read leaves it absent when the "resource_type" key is missing.
     */
    public Optional<Slot<String>> getResourceType() {
        return this.resource_type;
    }

    /**
     * Returns this as a raw BookStation, so a chain of setters loses T for the remaining calls.
     */
    public BookStation setResourceType(Slot<String> resourceType) {
        this.resource_type = Optional.of(resourceType);
        return this;
    }

    /**
     * Absent unless "payment" was in the input or setPayment ran.
     */
    public Optional<Slot<String>> getPayment() {
        return this.payment;
    }

    /**
     * Chainable like every BookStation setter.
     */
    public BookStation setPayment(Slot<String> payment) {
        this.payment = Optional.of(payment);
        return this;
    }

    /**
     * Holds the top-level keyword slot, which is separate from the deprecated keyword fields of
     * the nested classes.
     */
    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    /**
     * Wraps the slot in Optional.of, so write emits "keyword" from then on.
     */
    public BookStation setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    /**
     * Returns the Miai.ContentProvider-typed slot.
     */
    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    /**
     * Written back under the key "content_provider".
     */
    public BookStation setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
        this.content_provider = Optional.of(contentProvider);
        return this;
    }

    /**
     * Absent unless "trunk_query" was present in the input.
     */
    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    /**
     * Chainable, and marks trunk_query present.
     */
    public BookStation setTrunkQuery(Slot<String> trunkQuery) {
        this.trunk_query = Optional.of(trunkQuery);
        return this;
    }

    /**
     * Read with Miai.Duration as the target class.
     */
    public Optional<Slot<Miai.Duration>> getPlayDuration() {
        return this.play_duration;
    }

    /**
     * Replaces any previously set duration slot.
     */
    public BookStation setPlayDuration(Slot<Miai.Duration> playDuration) {
        this.play_duration = Optional.of(playDuration);
        return this;
    }

    /**
     * Absent unless "features" was present in the input.
     */
    public Optional<Slot<StationFeature>> getFeatures() {
        return this.features;
    }

    /**
     * Stores a StationFeature slot. Its conversion happens in IntentUtils.
     */
    public BookStation setFeatures(Slot<StationFeature> features) {
        this.features = Optional.of(features);
        return this;
    }

    /**
     * Present only after read saw "open_app" or setOpenApp ran.
     */
    public Optional<Slot<Boolean>> getOpenApp() {
        return this.open_app;
    }

    /**
     * Chainable. A slot holding false still counts as present for write.
     */
    public BookStation setOpenApp(Slot<Boolean> openApp) {
        this.open_app = Optional.of(openApp);
        return this;
    }

    /**
     * Present only after read saw "is_purchased" or setIsPurchased ran.
     */
    public Optional<Slot<Boolean>> getIsPurchased() {
        return this.is_purchased;
    }

    /**
     * Chainable, the last slot setter of the outer class.
     */
    public BookStation setIsPurchased(Slot<Boolean> isPurchased) {
        this.is_purchased = Optional.of(isPurchased);
        return this;
    }

    /**
     * Never wrapped in Optional. This is null only when neither a constructor argument nor
     * setEntityType provided a value.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces the entity type, and accepts null without a check, so resolveEntityType and write
     * then see null.
     */
    @Required
    public BookStation setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Same shape as character, except that the required name is a Miai.Artist slot.
     */
    public static class artist implements EntityType {

        /**
         * Stays null until the constructor, setName or read assigns it.
         */
        @Required
        private Slot<Miai.Artist> name;

        /**
         * Filled only from the "type" key or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Filled only from the "tag" key or through setTag.
         */
        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * Reads name without a has() check, then type and tag only when their keys exist.
         */
        public static artist read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            artist entity = new artist();
            // A missing "name" key sends null to readSlot, the same as in character.read.
            entity.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("tag")) entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            return entity;
        }

        /**
         * Writes name unconditionally, then the two optional fields when present.
         */
        public static ObjectNode write(artist entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Runs even when name is null.
            node.set("name", IntentUtils.writeSlot(entity.name));
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.tag.isPresent()) node.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            return node;
        }

        /**
         * Leaves name null until setName or read assigns it.
         */
        public artist() {}

        /**
         * Sets name only; type and tag start absent.
         */
        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        /**
         * Returns the bare slot, possibly null.
         */
        @Required
        public Slot<Miai.Artist> getName() {
            return this.name;
        }

        /**
         * Assigns directly, so null clears name.
         */
        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable; type stays present after this call.
         */
        public artist setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Chainable; tag stays present after this call.
         */
        public artist setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

    }

    /**
     * Every field here is optional and there is no required name, so an empty JSON object reads to
     * an instance with all fields absent and writes back as an empty object.
     */
    public static class content implements EntityType {

        /**
         * name is typed as Miai.RadioName here, while character, artist and contentProvider use
         * other types for name.
         */
        private Optional<Slot<Miai.RadioName>> name = Optional.absent();

        /**
         * A String slot under the key "sound_name".
         */
        private Optional<Slot<String>> sound_name = Optional.absent();

        /**
         * Filled only from the "type" key or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Filled only from the "tag" key or through setTag.
         */
        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * A Miai.Artist slot, optional here though required as name in the artist class.
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.absent();

        /**
         * A Miai.Datetime slot read from the "datetime" key.
         */
        private Optional<Slot<Miai.Datetime>> datetime = Optional.absent();

        /**
         * A Miai.Season slot, paired in the JSON with episode.
         */
        private Optional<Slot<Miai.Season>> season = Optional.absent();

        /**
         * A Miai.Episode slot read from the "episode" key.
         */
        private Optional<Slot<Miai.Episode>> episode = Optional.absent();

        /**
         * Deprecated, yet read and write still handle it, so older payloads carrying "keyword"
         * keep round-tripping.
         */
        @Deprecated private Optional<Slot<String>> keyword = Optional.absent();

        /**
         * A String slot here, not the Miai.ContentProvider type the outer class uses for the same
         * key.
         */
        @Deprecated private Optional<Slot<String>> content_provider = Optional.absent();

        /**
         * The field shares its name with the nested character class, but the two are unrelated,
         * and this field holds a Miai.FictionalCharacter slot.
         */
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.absent();

        /**
         * Each key is guarded by has(), so no field is read from a missing key.
         */
        public static content read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts with every field absent.
            content entity = new content();
            // "name" is converted with Miai.RadioName as the target class.
            if (node.has("name")) entity.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            if (node.has("sound_name")) entity.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("tag")) entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            if (node.has("artist")) entity.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            if (node.has("datetime")) entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if (node.has("season")) entity.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            if (node.has("episode")) entity.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            // Calls a deprecated setter, so a deprecation warning here is expected for as long as
            // the key stays supported.
            if (node.has("keyword")) entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            // Read as String regardless of the outer class's typed content_provider.
            if (node.has("content_provider")) entity.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            if (node.has("character")) entity.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            // Fields whose keys were missing stay absent.
            return entity;
        }

        /**
         * Emits one field per present Optional, in declaration order, and nothing else.
         */
        public static ObjectNode write(content entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // A new node per call, built from the shared objectMapper.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Each guard is isPresent, so an absent field leaves no key in the output at all, not
            // even a JSON null.
            if (entity.name.isPresent()) node.set("name", IntentUtils.writeSlot(entity.name.get()));
            if (entity.sound_name.isPresent()) node.set("sound_name", IntentUtils.writeSlot(entity.sound_name.get()));
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.tag.isPresent()) node.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            if (entity.artist.isPresent()) node.set("artist", IntentUtils.writeSlot(entity.artist.get()));
            if (entity.datetime.isPresent()) node.set("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            if (entity.season.isPresent()) node.set("season", IntentUtils.writeSlot(entity.season.get()));
            if (entity.episode.isPresent()) node.set("episode", IntentUtils.writeSlot(entity.episode.get()));
            if (entity.keyword.isPresent()) node.set("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            if (entity.content_provider.isPresent()) node.set("content_provider", IntentUtils.writeSlot(entity.content_provider.get()));
            if (entity.character.isPresent()) node.set("character", IntentUtils.writeSlot(entity.character.get()));
            // Output keys match the keys read accepts one for one.
            return node;
        }

        /**
         * The only constructor. All fields are set afterwards through the chainable setters.
         */
        public content() {}

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        /**
         * Chainable; name stays present afterwards.
         */
        public content setName(Slot<Miai.RadioName> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * Absent unless "sound_name" was read or setSoundName ran.
         */
        public Optional<Slot<String>> getSoundName() {
            return this.sound_name;
        }

        /**
         * Chainable; marks sound_name present.
         */
        public content setSoundName(Slot<String> soundName) {
            this.sound_name = Optional.of(soundName);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable; type stays present afterwards.
         */
        public content setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Chainable; tag stays present afterwards.
         */
        public content setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        /**
         * Chainable; artist stays present afterwards.
         */
        public content setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        /**
         * Chainable; datetime stays present afterwards.
         */
        public content setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        /**
         * Chainable; season stays present afterwards.
         */
        public content setSeason(Slot<Miai.Season> season) {
            this.season = Optional.of(season);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        /**
         * Chainable; episode stays present afterwards.
         */
        public content setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.of(episode);
            return this;
        }

        /**
         * Deprecated accessor that still returns the live field.
         */
        @Deprecated public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        /**
         * Deprecated, but write still emits the value it stores.
         */
        @Deprecated public content setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

        /**
         * Returns the String-typed slot, not a Miai.ContentProvider.
         */
        @Deprecated public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        /**
         * Deprecated; still read and written under "content_provider".
         */
        @Deprecated public content setContentProvider(Slot<String> contentProvider) {
            this.content_provider = Optional.of(contentProvider);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        /**
         * Chainable; character stays present afterwards.
         */
        public content setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.of(character);
            return this;
        }

    }

    /**
     * All fields are optional. This class uses the JSON key "contentAge", while history uses
     * "content_age" for the same Miai.Age type, so the two payloads are not interchangeable even
     * though each class round-trips its own key.
     */
    public static class combination implements EntityType {

        /**
         * Filled only from the "type" key or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Filled only from the "tag" key or through setTag.
         */
        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * A Miai.Artist slot read from the "artist" key.
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.absent();

        /**
         * A Miai.Datetime slot read from the "datetime" key.
         */
        private Optional<Slot<Miai.Datetime>> datetime = Optional.absent();

        /**
         * A Miai.Season slot read from the "season" key.
         */
        private Optional<Slot<Miai.Season>> season = Optional.absent();

        /**
         * A Miai.Episode slot read from the "episode" key.
         */
        private Optional<Slot<Miai.Episode>> episode = Optional.absent();

        /**
         * A Miai.FictionalCharacter slot read from the "character" key.
         */
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.absent();

        /**
         * The camelCase key matches the field name exactly, both in read and in write.
         */
        private Optional<Slot<Miai.Age>> contentAge = Optional.absent();

        /**
         * A deprecated field found only in this class; it is still read from and written to
         * "scene".
         */
        @Deprecated private Optional<Slot<String>> scene = Optional.absent();

        /**
         * Deprecated, but still handled in both directions.
         */
        @Deprecated private Optional<Slot<String>> keyword = Optional.absent();

        /**
         * String-typed, like the deprecated content_provider in content and history.
         */
        @Deprecated private Optional<Slot<String>> content_provider = Optional.absent();

        /**
         * Each key is guarded by has(), so an empty object gives an instance with every field
         * absent.
         */
        public static combination read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination entity = new combination();
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("tag")) entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            if (node.has("artist")) entity.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            if (node.has("datetime")) entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if (node.has("season")) entity.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            if (node.has("episode")) entity.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            if (node.has("character")) entity.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            // The key is "contentAge" here; a "content_age" key in the input is ignored by this
            // class.
            if (node.has("contentAge")) entity.setContentAge(IntentUtils.readSlot(node.get("contentAge"), Miai.Age.class));
            // Deprecated setters are still called, so old payloads keep their values.
            if (node.has("scene")) entity.setScene(IntentUtils.readSlot(node.get("scene"), String.class));
            if (node.has("keyword")) entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            if (node.has("content_provider")) entity.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            // Fields whose keys were missing stay absent.
            return entity;
        }

        /**
         * Emits only present fields, each under the same key read uses.
         */
        public static ObjectNode write(combination entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.tag.isPresent()) node.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            if (entity.artist.isPresent()) node.set("artist", IntentUtils.writeSlot(entity.artist.get()));
            if (entity.datetime.isPresent()) node.set("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            if (entity.season.isPresent()) node.set("season", IntentUtils.writeSlot(entity.season.get()));
            if (entity.episode.isPresent()) node.set("episode", IntentUtils.writeSlot(entity.episode.get()));
            if (entity.character.isPresent()) node.set("character", IntentUtils.writeSlot(entity.character.get()));
            // Written back as "contentAge", keeping the round trip consistent.
            if (entity.contentAge.isPresent()) node.set("contentAge", IntentUtils.writeSlot(entity.contentAge.get()));
            if (entity.scene.isPresent()) node.set("scene", IntentUtils.writeSlot(entity.scene.get()));
            if (entity.keyword.isPresent()) node.set("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            if (entity.content_provider.isPresent()) node.set("content_provider", IntentUtils.writeSlot(entity.content_provider.get()));
            // Field order in the node follows these set calls.
            return node;
        }

        /**
         * The only constructor; every field starts absent.
         */
        public combination() {}

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable; type stays present afterwards.
         */
        public combination setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Chainable; tag stays present afterwards.
         */
        public combination setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        /**
         * Chainable; artist stays present afterwards.
         */
        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        /**
         * Chainable; datetime stays present afterwards.
         */
        public combination setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        /**
         * Chainable; season stays present afterwards.
         */
        public combination setSeason(Slot<Miai.Season> season) {
            this.season = Optional.of(season);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        /**
         * Chainable; episode stays present afterwards.
         */
        public combination setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.of(episode);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        /**
         * Chainable; character stays present afterwards.
         */
        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.of(character);
            return this;
        }

        /**
         * Backed by the field that maps to the "contentAge" key.
         */
        public Optional<Slot<Miai.Age>> getContentAge() {
            return this.contentAge;
        }

        /**
         * Chainable; makes contentAge present for write.
         */
        public combination setContentAge(Slot<Miai.Age> contentAge) {
            this.contentAge = Optional.of(contentAge);
            return this;
        }

        /**
         * Deprecated accessor for the scene slot.
         */
        @Deprecated public Optional<Slot<String>> getScene() {
            return this.scene;
        }

        /**
         * Deprecated, yet write still emits "scene" after this call.
         */
        @Deprecated public combination setScene(Slot<String> scene) {
            this.scene = Optional.of(scene);
            return this;
        }

        /**
         * Deprecated accessor that still returns the live field.
         */
        @Deprecated public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        /**
         * Deprecated; still serialized.
         */
        @Deprecated public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

        /**
         * Returns the String-typed slot.
         */
        @Deprecated public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        /**
         * Deprecated; still written under "content_provider".
         */
        @Deprecated public combination setContentProvider(Slot<String> contentProvider) {
            this.content_provider = Optional.of(contentProvider);
            return this;
        }

    }

    /**
     * Holds the same kinds of optional slots as content, with content_age added. Fields are
     * declared, read and written in a different order from content, so the JSON field order also
     * differs.
     */
    public static class history implements EntityType {

        /**
         * Read with Miai.RadioName as the target class, as in content.
         */
        private Optional<Slot<Miai.RadioName>> name = Optional.absent();

        /**
         * A String slot under the key "sound_name".
         */
        private Optional<Slot<String>> sound_name = Optional.absent();

        /**
         * A Miai.Artist slot read from the "artist" key.
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.absent();

        /**
         * A Miai.FictionalCharacter slot read from the "character" key.
         */
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.absent();

        /**
         * Filled only from the "type" key or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Filled only from the "tag" key or through setTag.
         */
        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * A Miai.Season slot read from the "season" key.
         */
        private Optional<Slot<Miai.Season>> season = Optional.absent();

        /**
         * A Miai.Episode slot read from the "episode" key.
         */
        private Optional<Slot<Miai.Episode>> episode = Optional.absent();

        /**
         * A Miai.Datetime slot read from the "datetime" key.
         */
        private Optional<Slot<Miai.Datetime>> datetime = Optional.absent();

        /**
         * Deprecated and String-typed, yet still read and written.
         */
        @Deprecated private Optional<Slot<String>> content_provider = Optional.absent();

        /**
         * Maps to the snake_case key "content_age", unlike combination's "contentAge".
         */
        private Optional<Slot<Miai.Age>> content_age = Optional.absent();

        /**
         * Deprecated, but still handled in both directions.
         */
        @Deprecated private Optional<Slot<String>> keyword = Optional.absent();

        /**
         * Each key is guarded by has(), so no field is read from a missing key.
         */
        public static history read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts with every field absent.
            history entity = new history();

            // Reading follows the declaration order; since each setter touches only its own field,
            // the order does not affect the result.
            if (node.has("name")) entity.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            if (node.has("sound_name")) entity.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            if (node.has("artist")) entity.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            if (node.has("character")) entity.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("tag")) entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            if (node.has("season")) entity.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            if (node.has("episode")) entity.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            if (node.has("datetime")) entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if (node.has("content_provider")) entity.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            // Only the snake_case key is recognised; a "contentAge" key in the input is ignored
            // here.
            if (node.has("content_age")) entity.setContentAge(IntentUtils.readSlot(node.get("content_age"), Miai.Age.class));
            if (node.has("keyword")) entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            // Fields whose keys were missing stay absent.
            return entity;
        }

        /**
         * Emits only present fields, in the same order read checks them.
         */
        public static ObjectNode write(history entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) node.set("name", IntentUtils.writeSlot(entity.name.get()));
            if (entity.sound_name.isPresent()) node.set("sound_name", IntentUtils.writeSlot(entity.sound_name.get()));
            if (entity.artist.isPresent()) node.set("artist", IntentUtils.writeSlot(entity.artist.get()));
            if (entity.character.isPresent()) node.set("character", IntentUtils.writeSlot(entity.character.get()));
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.tag.isPresent()) node.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            if (entity.season.isPresent()) node.set("season", IntentUtils.writeSlot(entity.season.get()));
            if (entity.episode.isPresent()) node.set("episode", IntentUtils.writeSlot(entity.episode.get()));
            if (entity.datetime.isPresent()) node.set("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            if (entity.content_provider.isPresent()) node.set("content_provider", IntentUtils.writeSlot(entity.content_provider.get()));
            // Written as "content_age", matching read.
            if (entity.content_age.isPresent()) node.set("content_age", IntentUtils.writeSlot(entity.content_age.get()));
            if (entity.keyword.isPresent()) node.set("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            // The node has no fields when every slot is absent.
            return node;
        }

        /**
         * The only constructor; every field starts absent.
         */
        public history() {}

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        /**
         * Chainable; name stays present afterwards.
         */
        public history setName(Slot<Miai.RadioName> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getSoundName() {
            return this.sound_name;
        }

        /**
         * Chainable; sound_name stays present afterwards.
         */
        public history setSoundName(Slot<String> soundName) {
            this.sound_name = Optional.of(soundName);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        /**
         * Chainable; artist stays present afterwards.
         */
        public history setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        /**
         * Chainable; character stays present afterwards.
         */
        public history setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.of(character);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable; type stays present afterwards.
         */
        public history setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Chainable; tag stays present afterwards.
         */
        public history setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        /**
         * Chainable; season stays present afterwards.
         */
        public history setSeason(Slot<Miai.Season> season) {
            this.season = Optional.of(season);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        /**
         * Chainable; episode stays present afterwards.
         */
        public history setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.of(episode);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        /**
         * Chainable; datetime stays present afterwards.
         */
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }

        /**
         * Deprecated accessor for the String-typed slot.
         */
        @Deprecated public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        /**
         * Deprecated; still written under "content_provider".
         */
        @Deprecated public history setContentProvider(Slot<String> contentProvider) {
            this.content_provider = Optional.of(contentProvider);
            return this;
        }

        /**
         * Backed by the content_age field and its "content_age" key.
         */
        public Optional<Slot<Miai.Age>> getContentAge() {
            return this.content_age;
        }

        /**
         * The camelCase parameter name does not change the JSON key, which stays "content_age".
         */
        public history setContentAge(Slot<Miai.Age> contentAge) {
            this.content_age = Optional.of(contentAge);
            return this;
        }

        /**
         * Deprecated accessor that still returns the live field.
         */
        @Deprecated public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        /**
         * Deprecated; still serialized.
         */
        @Deprecated public history setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

    }

    /**
     * Same shape as character and artist, with a required name typed as Miai.ContentProvider, the
     * same type as the outer class's content_provider slot.
     */
    public static class contentProvider implements EntityType {

        /**
         * Stays null until the constructor, setName or read assigns it.
         */
        @Required
        private Slot<Miai.ContentProvider> name;

        /**
         * Filled only from the "type" key or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Filled only from the "tag" key or through setTag.
         */
        private Optional<Slot<String>> tag = Optional.absent();

        /**
         * name is read unconditionally, and the optional keys are read only when present.
         */
        public static contentProvider read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contentProvider entity = new contentProvider();
            // A missing "name" key passes null to readSlot.
            entity.setName(IntentUtils.readSlot(node.get("name"), Miai.ContentProvider.class));
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            if (node.has("tag")) entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            // type and tag stay absent when their keys are missing.
            return entity;
        }

        /**
         * Writes name unconditionally, then the optional fields when present.
         */
        public static ObjectNode write(contentProvider entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Runs even when name is null.
            node.set("name", IntentUtils.writeSlot(entity.name));
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.tag.isPresent()) node.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            // The result has at most three fields: name, type and tag.
            return node;
        }

        /**
         * Leaves name null until setName or read assigns it.
         */
        public contentProvider() {}

        /**
         * Sets name only; type and tag start absent.
         */
        public contentProvider(Slot<Miai.ContentProvider> name) {
            this.name = name;
        }

        /**
         * Returns the bare slot, possibly null.
         */
        @Required
        public Slot<Miai.ContentProvider> getName() {
            return this.name;
        }

        /**
         * Assigns directly, so passing null clears name.
         */
        @Required
        public contentProvider setName(Slot<Miai.ContentProvider> name) {
            this.name = name;
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable; type stays present afterwards.
         */
        public contentProvider setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Chainable; tag stays present afterwards.
         */
        public contentProvider setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

    }

    /**
     * All fields are optional. Here name is a plain String slot, and three of the five fields are
     * deprecated but still carried through read and write.
     */
    public static class tag implements EntityType {

        /**
         * A plain String slot rather than one of the Miai types used for name elsewhere.
         */
        private Optional<Slot<String>> name = Optional.absent();

        /**
         * Filled only from the "type" key or through setType.
         */
        private Optional<Slot<String>> type = Optional.absent();

        /**
         * Deprecated; holds a Miai.FictionalCharacter slot.
         */
        @Deprecated private Optional<Slot<Miai.FictionalCharacter>> character = Optional.absent();

        /**
         * Deprecated; holds a Miai.Artist slot.
         */
        @Deprecated private Optional<Slot<Miai.Artist>> artist = Optional.absent();

        /**
         * Deprecated; holds a String slot.
         */
        @Deprecated private Optional<Slot<String>> keyword = Optional.absent();

        /**
         * Each key is guarded by has(), so an empty object reads to an instance with all five
         * fields absent.
         */
        public static tag read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag entity = new tag();
            // name is read as String here, not as a Miai type.
            if (node.has("name")) entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            if (node.has("type")) entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
            // Deprecated setters are still called, so these keys survive a round trip.
            if (node.has("character")) entity.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            if (node.has("artist")) entity.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            if (node.has("keyword")) entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            // Fields whose keys were missing stay absent.
            return entity;
        }

        /**
         * Emits only present fields, in declaration order.
         */
        public static ObjectNode write(tag entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Skipped when name is absent, unlike the required names in character, artist and
            // contentProvider.
            if (entity.name.isPresent()) node.set("name", IntentUtils.writeSlot(entity.name.get()));
            if (entity.type.isPresent()) node.set("type", IntentUtils.writeSlot(entity.type.get()));
            if (entity.character.isPresent()) node.set("character", IntentUtils.writeSlot(entity.character.get()));
            if (entity.artist.isPresent()) node.set("artist", IntentUtils.writeSlot(entity.artist.get()));
            if (entity.keyword.isPresent()) node.set("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            // The result is an empty object when every field is absent.
            return node;
        }

        /**
         * The only constructor; every field starts absent.
         */
        public tag() {}

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * Chainable; name stays present afterwards.
         */
        public tag setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * Returns the stored Optional.
         */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Chainable; type stays present afterwards.
         */
        public tag setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Deprecated accessor that still returns the live field.
         */
        @Deprecated public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        /**
         * Deprecated, yet write still emits "character" after this call.
         */
        @Deprecated public tag setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.of(character);
            return this;
        }

        /**
         * Deprecated accessor that still returns the live field.
         */
        @Deprecated public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        /**
         * Deprecated, yet write still emits "artist" after this call.
         */
        @Deprecated public tag setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        /**
         * Deprecated accessor that still returns the live field.
         */
        @Deprecated public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        /**
         * Deprecated, yet write still emits "keyword" after this call.
         */
        @Deprecated public tag setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

    }
}
