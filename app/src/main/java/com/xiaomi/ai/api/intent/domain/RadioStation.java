/*
 * Converts a radio-station intent entity to and from one flat Jackson JSON object. The outer class
 * holds ten optional slots and a required entity type T. Its static read first builds T through
 * IntentUtils.readEntityType from the same JSON object, then fills each slot whose key is present.
 * Its static write does the reverse, adding present slots onto the object that
 * IntentUtils.writeEntityType returns. The nested static classes implement EntityType, and each
 * pairs a read and a write that follow one rule: required slots are read and written
 * unconditionally, optional ones only by presence. Every getter hands back the stored field, and
 * every setter stores its argument (wrapped in Optional.of for optional slots) and returns this.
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
 * Intent entity for a radio station. T is the entity type this instance carries, for example one
 * of the nested classes below. Every other field is an optional slot that stays absent until read
 * or set.
 */
public class RadioStation<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Each of the ten slot fields maps to a JSON key spelled exactly like the field name, in both
   * read and write, so renaming a field without changing its key string breaks the round trip.
   */
  private Optional<Slot<String>> resource_type;

  /**
   * The only numeric slot on the outer class, read with Integer.class.
   */
  private Optional<Slot<Integer>> program_offset;

  private Optional<Slot<String>> payment;

  private Optional<Slot<String>> keyword;

  /**
   * Typed with Miai.ContentProvider here, so values set through setContentProvider must already be
   * Miai.ContentProvider slots; the compiler rejects the String slots that the nested classes hold
   * under the same key.
   */
  private Optional<Slot<Miai.ContentProvider>> content_provider;

  private Optional<Slot<String>> trunk_query;

  private Optional<Slot<Miai.Duration>> play_duration;

  /**
   * StationFeature has no import and is not nested here, so the name resolves within this class's
   * own package.
   */
  private Optional<Slot<StationFeature>> features;

  /**
   * The two Boolean slots are three-state: an empty Optional (key absent), a slot holding true, or
   * a slot holding false. Code that reads them must test presence before treating absence as
   * false.
   */
  private Optional<Slot<Boolean>> open_app;

  private Optional<Slot<Boolean>> is_purchased;

  /**
   * Not wrapped in Optional, so the no-arg constructor leaves it null. Only the one-argument
   * constructor, setEntityType or read assign it, and write passes it straight to writeEntityType,
   * so it must be set before writing.
   */
  @Required
  private T entity_type;

  /**
   * Puts every slot into the empty state so that read and write can test isPresent without null
   * checks. entity_type is not touched here and stays null.
   */
  public RadioStation() {
    this.resource_type = Optional.empty();
    this.program_offset = Optional.empty();
    this.payment = Optional.empty();
    this.keyword = Optional.empty();
    this.content_provider = Optional.empty();
    this.trunk_query = Optional.empty();
    this.play_duration = Optional.empty();
    this.features = Optional.empty();
    this.open_app = Optional.empty();
    this.is_purchased = Optional.empty();
  }

  /**
   * Reads a RadioStation from one flat JSON object and returns it as a raw type, so T is not fixed
   * for the caller. The reflection exceptions come from the IntentUtils calls and pass through
   * uncaught.
   */
  public static RadioStation read(JsonNode json,
      Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The entity type and the slots that follow are read from the same JSON object, so one flat
    // object carries both. Keys used by the entity type and by the slots share that namespace.
    RadioStation inst = new RadioStation(IntentUtils.readEntityType(json, "RadioStation", entityName));
    // Each optional slot is set only when its key is present. An absent key leaves the field as
    // Optional.empty(), and write then omits it, so a missing key stays missing across a
    // read/write round trip.
    if (json.has("resource_type")) {
      // Jackson's has() is true for a key whose value is JSON null, so such a key reaches readSlot
      // as a null node instead of leaving the slot empty; only a key missing altogether keeps the
      // slot empty.
      inst.setResourceType(IntentUtils.readSlot(json.get("resource_type"), String.class));
    }
    if (json.has("program_offset")) {
      // readSlot is given the target class for every key, so any conversion of the JSON value,
      // such as a string that should be a number, is decided there and not in this method.
      inst.setProgramOffset(IntentUtils.readSlot(json.get("program_offset"), Integer.class));
    }
    if (json.has("payment")) {
      inst.setPayment(IntentUtils.readSlot(json.get("payment"), String.class));
    }
    if (json.has("keyword")) {
      inst.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
    }
    if (json.has("content_provider")) {
      // Requests Miai.ContentProvider.class, whereas content, combination and history read their
      // own content_provider key with String.class.
      inst.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), Miai.ContentProvider.class));
    }
    if (json.has("trunk_query")) {
      inst.setTrunkQuery(IntentUtils.readSlot(json.get("trunk_query"), String.class));
    }
    if (json.has("play_duration")) {
      inst.setPlayDuration(IntentUtils.readSlot(json.get("play_duration"), Miai.Duration.class));
    }
    if (json.has("features")) {
      inst.setFeatures(IntentUtils.readSlot(json.get("features"), StationFeature.class));
    }
    if (json.has("open_app")) {
      // Example: for {"keyword": "news", "open_app": true}, keyword and open_app become present
      // and the other eight slots stay empty; write then emits only those two slot keys beside the
      // entity type's keys.
      inst.setOpenApp(IntentUtils.readSlot(json.get("open_app"), Boolean.class));
    }
    if (json.has("is_purchased")) {
      inst.setIsPurchased(IntentUtils.readSlot(json.get("is_purchased"), Boolean.class));
    }
    // The instance carries the entity type from readEntityType and a slot for each of the ten keys
    // found; any other key in json is ignored by this method.
    return inst;
  }

  /**
   * Writes the entity type plus every present slot. An empty slot produces no key at all rather
   * than a null value, which mirrors the has() checks in read.
   */
  public static JsonNode write(RadioStation inst) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // The entity type's own JSON object becomes the result, and every present slot below is added
    // to that same object. Entity-type keys and these slot keys therefore share one flat level.
    // The cast requires writeEntityType to return an ObjectNode; any other node type fails here
    // with a ClassCastException.
    ObjectNode target = (ObjectNode) IntentUtils.writeEntityType(inst.entity_type);
    // Slots are added in declaration order, and Jackson's ObjectNode keeps insertion order. put
    // replaces an existing key in place, so if the entity type's object already holds one of these
    // slot keys, the slot value overwrites it.
    if (inst.resource_type.isPresent()) {
      // The cast to Slot is needed because inst is a raw RadioStation. Members of a raw type lose
      // their generics, so get() yields Object rather than Slot<String>. The same holds for every
      // slot written below.
      target.put("resource_type", IntentUtils.writeSlot((Slot) inst.resource_type.get()));
    }
    if (inst.program_offset.isPresent()) {
      // Only presence is tested, so an offset of zero or a negative offset is written like any
      // other value.
      target.put("program_offset", IntentUtils.writeSlot((Slot) inst.program_offset.get()));
    }
    if (inst.payment.isPresent()) {
      target.put("payment", IntentUtils.writeSlot((Slot) inst.payment.get()));
    }
    if (inst.keyword.isPresent()) {
      target.put("keyword", IntentUtils.writeSlot((Slot) inst.keyword.get()));
    }
    if (inst.content_provider.isPresent()) {
      // Writes the typed provider slot under "content_provider", the same key the nested classes
      // use for their String slots.
      target.put("content_provider", IntentUtils.writeSlot((Slot) inst.content_provider.get()));
    }
    if (inst.trunk_query.isPresent()) {
      target.put("trunk_query", IntentUtils.writeSlot((Slot) inst.trunk_query.get()));
    }
    if (inst.play_duration.isPresent()) {
      target.put("play_duration", IntentUtils.writeSlot((Slot) inst.play_duration.get()));
    }
    if (inst.features.isPresent()) {
      target.put("features", IntentUtils.writeSlot((Slot) inst.features.get()));
    }
    if (inst.open_app.isPresent()) {
      target.put("open_app", IntentUtils.writeSlot((Slot) inst.open_app.get()));
    }
    if (inst.is_purchased.isPresent()) {
      target.put("is_purchased", IntentUtils.writeSlot((Slot) inst.is_purchased.get()));
    }
    // The node returned is the one writeEntityType produced, now carrying the slot keys as well;
    // this method creates no new object.
    return target;
  }

  /**
   * Chains to the no-arg constructor first so all slots are empty before the entity type is
   * stored.
   */
  public RadioStation(T entity_type) {
    this();
    // Stored without a null check; passing null gives an instance whose write hands null to
    // writeEntityType.
    this.entity_type = entity_type;
  }

  @Override
  protected T resolveEntityType() {
    // Returns the field directly with nothing cached, so a later setEntityType is seen by the
    // parent on its next call.
    return this.entity_type;
  }

  /**
   * Getters return the stored Optional. Because setters assign a new Optional rather than changing
   * the old one, an Optional fetched earlier keeps its old content after a later set.
   */
  public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
    return this.content_provider;
  }

  /**
   * Null on an instance built with the no-arg constructor until setEntityType is called.
   */
  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<StationFeature>> getFeatures() {
    return this.features;
  }

  /**
   * An empty Optional means the key was absent on read or the setter was never called, which
   * differs from a present slot holding false.
   */
  public Optional<Slot<Boolean>> getIsPurchased() {
    return this.is_purchased;
  }

  public Optional<Slot<String>> getKeyword() {
    return this.keyword;
  }

  public Optional<Slot<Boolean>> getOpenApp() {
    return this.open_app;
  }

  public Optional<Slot<String>> getPayment() {
    return this.payment;
  }

  public Optional<Slot<Miai.Duration>> getPlayDuration() {
    return this.play_duration;
  }

  /**
   * Returns the slot as stored; no range or sign check is applied on this side either.
   */
  public Optional<Slot<Integer>> getProgramOffset() {
    return this.program_offset;
  }

  public Optional<Slot<String>> getResourceType() {
    return this.resource_type;
  }

  public Optional<Slot<String>> getTrunkQuery() {
    return this.trunk_query;
  }

  /**
   * Setters mark the slot present and return this for chaining. No method here resets a slot to
   * empty, so once set, a slot is always written; dropping one means building a new instance.
   */
  public RadioStation setContentProvider(Slot<Miai.ContentProvider> content_provider) {
    this.content_provider = Optional.of(content_provider);
    return this;
  }

  /**
   * Replaces the entity type without touching any slot, so slots read alongside one entity type
   * stay when the entity type is switched. The return type is raw RadioStation, so chained calls
   * drop T.
   */
  @Required
  public RadioStation setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public RadioStation setFeatures(Slot<StationFeature> features) {
    // Calling a setter twice keeps only the last slot; there is no merging of values.
    this.features = Optional.of(features);
    return this;
  }

  public RadioStation setIsPurchased(Slot<Boolean> is_purchased) {
    this.is_purchased = Optional.of(is_purchased);
    return this;
  }

  public RadioStation setKeyword(Slot<String> keyword) {
    this.keyword = Optional.of(keyword);
    return this;
  }

  public RadioStation setOpenApp(Slot<Boolean> open_app) {
    this.open_app = Optional.of(open_app);
    return this;
  }

  public RadioStation setPayment(Slot<String> payment) {
    // Stored as given; write emits it under "payment".
    this.payment = Optional.of(payment);
    return this;
  }

  public RadioStation setPlayDuration(Slot<Miai.Duration> play_duration) {
    // The Miai.Duration slot is written under "play_duration" by write.
    this.play_duration = Optional.of(play_duration);
    return this;
  }

  /**
   * The offset is stored as given. There is no range or sign check here, so whatever Integer
   * readSlot yields is kept.
   */
  public RadioStation setProgramOffset(Slot<Integer> program_offset) {
    this.program_offset = Optional.of(program_offset);
    return this;
  }

  public RadioStation setResourceType(Slot<String> resource_type) {
    // Stored as given; write emits it under "resource_type".
    this.resource_type = Optional.of(resource_type);
    return this;
  }

  public RadioStation setTrunkQuery(Slot<String> trunk_query) {
    // Stored as given; write emits it under "trunk_query".
    this.trunk_query = Optional.of(trunk_query);
    return this;
  }

  /**
   * Entity type whose required Miai.Artist name slot is held bare while type and tag are optional.
   * Its read and write treat name as present in every case and the other two by presence; age,
   * character, contentProvider and scene repeat this shape.
   */
  public static class artist implements EntityType {
    /**
     * type and tag map to JSON keys of the same name in read and write.
     */
    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    /**
     * Held without Optional because read sets it and write emits it with no presence test.
     */
    @Required
    private Slot<Miai.Artist> name;

    /**
     * name is not assigned here and stays null until setName or the one-argument constructor
     * assigns it.
     */
    public artist() {
      this.type = Optional.empty();
      this.tag = Optional.empty();
    }

    /**
     * Builds the artist from its own JSON object: name first, then type and tag by presence. Keys
     * other than these three are not read.
     */
    public static artist read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      artist inst = new artist();
      // name is read without a has() check, unlike the optional keys, because it is @Required. How
      // a missing "name" key is handled rests on json.get and readSlot.
      inst.setName(IntentUtils.readSlot(json.get("name"), Miai.Artist.class));
      // Example: {"name": n, "tag": g} yields name and tag set and type left empty.
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      return inst;
    }

    /**
     * Starts from a fresh ObjectNode from IntentUtils.objectMapper, so unlike RadioStation.write
     * nothing is merged into a node produced elsewhere.
     */
    public static ObjectNode write(artist inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      // name is written unconditionally. An instance built with the no-arg constructor and never
      // given setName passes null to writeSlot.
      target.put("name", IntentUtils.writeSlot(inst.name));
      // type and tag follow name, so the output key order is name, type, tag.
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      return target;
    }

    /**
     * Chains to the no-arg constructor so type and tag are empty, then stores name without a null
     * check.
     */
    public artist(Slot<Miai.Artist> name) {
      this();
      this.name = name;
    }

    /**
     * Returns the bare slot, which is null when name was never set.
     */
    @Required
    public Slot<Miai.Artist> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Required
    public artist setName(Slot<Miai.Artist> name) {
      // Assigns name directly, not through Optional, so passing null returns the field to its
      // unset state.
      this.name = name;
      return this;
    }

    public artist setTag(Slot<String> tag) {
      // Wrapping in Optional.of marks the tag present, so the next write includes the "tag" key.
      this.tag = Optional.of(tag);
      return this;
    }

    public artist setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * Same contract as artist: the Miai.Age name slot is required and is read and written without a
   * presence check.
   */
  public static class age implements EntityType {
    /**
     * Optional, read only when the "type" key exists and written only when present.
     */
    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    @Required
    private Slot<Miai.Age> name;

    public age() {
      this.type = Optional.empty();
      this.tag = Optional.empty();
    }

    public static age read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      age inst = new age();
      // Miai.Age.class selects the value type for name; type and tag are plain String slots.
      inst.setName(IntentUtils.readSlot(json.get("name"), Miai.Age.class));
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(age inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // name must be set before writing; the no-arg constructor leaves it null.
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      // name is put before the optional keys, so it comes first in the output.
      target.put("name", IntentUtils.writeSlot(inst.name));
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      return target;
    }

    /**
     * type and tag start empty through this(); only name is set.
     */
    public age(Slot<Miai.Age> name) {
      this();
      this.name = name;
    }

    @Required
    public Slot<Miai.Age> getName() {
      // Null until setName or the one-argument constructor assigns it.
      return this.name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Required
    public age setName(Slot<Miai.Age> name) {
      // Replaces name outright; a second call discards the first slot.
      this.name = name;
      return this;
    }

    public age setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public age setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * Unlike the other required-name entity types, the required slot here is type. name, channel,
   * location, tag and the deprecated keyword are all optional.
   */
  public static class broadcastFM implements EntityType {
    /**
     * channel, name and location carry Miai-typed values, while tag and keyword are plain strings.
     */
    private Optional<Slot<Miai.RadioChannel>> channel;

    /**
     * Optional and typed Miai.RadioName here, unlike the required name in artist, age, character,
     * contentProvider and scene.
     */
    private Optional<Slot<Miai.RadioName>> name;

    private Optional<Slot<Miai.Location>> location;

    private Optional<Slot<String>> tag;

    /**
     * Deprecated, but still read and written, so payloads carrying "keyword" round-trip unchanged.
     */
    @Deprecated
    private Optional<Slot<String>> keyword;

    /**
     * The one required field of this class, held without Optional; read calls setType before any
     * other key.
     */
    @Required
    private Slot<String> type;

    /**
     * type is not assigned here and stays null until setType or the one-argument constructor
     * assigns it.
     */
    public broadcastFM() {
      this.channel = Optional.empty();
      this.name = Optional.empty();
      this.location = Optional.empty();
      this.tag = Optional.empty();
      this.keyword = Optional.empty();
    }

    public static broadcastFM read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      broadcastFM inst = new broadcastFM();
      // type is read unconditionally as the required key; every other key is checked with has()
      // first.
      inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      // Each optional key sets a different field, so the order of these checks does not change the
      // result.
      if (json.has("channel")) {
        inst.setChannel(IntentUtils.readSlot(json.get("channel"), Miai.RadioChannel.class));
      }
      if (json.has("name")) {
        inst.setName(IntentUtils.readSlot(json.get("name"), Miai.RadioName.class));
      }
      if (json.has("location")) {
        inst.setLocation(IntentUtils.readSlot(json.get("location"), Miai.Location.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      if (json.has("keyword")) {
        inst.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
      }
      return inst;
    }

    /**
     * Example: new broadcastFM(t).setTag(g) writes {"type": ..., "tag": ...}, type first, with
     * channel, name, location and keyword absent.
     */
    public static ObjectNode write(broadcastFM inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      // type is written unconditionally. It is null if the no-arg constructor was used without
      // setType.
      target.put("type", IntentUtils.writeSlot(inst.type));
      if (inst.channel.isPresent()) {
        // The remaining keys are put in the order channel, name, location, tag, keyword, each only
        // when present.
        target.put("channel", IntentUtils.writeSlot(inst.channel.get()));
      }
      if (inst.name.isPresent()) {
        target.put("name", IntentUtils.writeSlot(inst.name.get()));
      }
      if (inst.location.isPresent()) {
        target.put("location", IntentUtils.writeSlot(inst.location.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      if (inst.keyword.isPresent()) {
        target.put("keyword", IntentUtils.writeSlot(inst.keyword.get()));
      }
      return target;
    }

    /**
     * Stores the required type after this() empties the five optional slots.
     */
    public broadcastFM(Slot<String> type) {
      this();
      this.type = type;
    }

    public Optional<Slot<Miai.RadioChannel>> getChannel() {
      return this.channel;
    }

    @Deprecated
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }

    public Optional<Slot<Miai.Location>> getLocation() {
      return this.location;
    }

    public Optional<Slot<Miai.RadioName>> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    @Required
    public Slot<String> getType() {
      return this.type;
    }

    public broadcastFM setChannel(Slot<Miai.RadioChannel> channel) {
      this.channel = Optional.of(channel);
      return this;
    }

    @Deprecated
    public broadcastFM setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
    }

    public broadcastFM setLocation(Slot<Miai.Location> location) {
      this.location = Optional.of(location);
      return this;
    }

    public broadcastFM setName(Slot<Miai.RadioName> name) {
      this.name = Optional.of(name);
      return this;
    }

    public broadcastFM setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    @Required
    public broadcastFM setType(Slot<String> type) {
      this.type = type;
      return this;
    }
  }

  /**
   * Same contract as artist, with a Miai.FictionalCharacter name slot that is required.
   */
  public static class character implements EntityType {
    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    @Required
    private Slot<Miai.FictionalCharacter> name;

    public character() {
      // type and tag start empty; name stays null until assigned.
      this.type = Optional.empty();
      this.tag = Optional.empty();
    }

    public static character read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      character inst = new character();
      // Miai.FictionalCharacter.class is the type requested for name; combination, content,
      // history and tag read their character key with the same class.
      inst.setName(IntentUtils.readSlot(json.get("name"), Miai.FictionalCharacter.class));
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(character inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      // name is written first and unconditionally, then type and tag by presence.
      target.put("name", IntentUtils.writeSlot(inst.name));
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      return target;
    }

    public character(Slot<Miai.FictionalCharacter> name) {
      // type and tag are emptied by this() before name is stored.
      this();
      this.name = name;
    }

    @Required
    public Slot<Miai.FictionalCharacter> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Required
    public character setName(Slot<Miai.FictionalCharacter> name) {
      // Assigns name directly with no null check.
      this.name = name;
      return this;
    }

    public character setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public character setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * No slot is required and there is no one-argument constructor. An empty JSON object reads to an
   * instance with every slot empty, and that writes back as an empty object.
   */
  public static class combination implements EntityType {
    /**
     * One of eleven optional slots. Each is read with has() and written with isPresent(), so the
     * JSON for this class holds exactly the keys whose slots are present.
     */
    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    private Optional<Slot<Miai.Artist>> artist;

    /**
     * Typed Miai.Datetime, as is datetime in content and history.
     */
    private Optional<Slot<Miai.Datetime>> datetime;

    private Optional<Slot<Miai.Season>> season;

    private Optional<Slot<Miai.Episode>> episode;

    private Optional<Slot<Miai.FictionalCharacter>> character;

    /**
     * The JSON key for this field is camel-case "contentAge", unlike "content_age" in history.
     * Read and write must keep the same spelling or the slot is lost on a round trip.
     */
    private Optional<Slot<Miai.Age>> contentAge;

    /**
     * The deprecated slots are still read and written, so payloads that carry them round-trip
     * unchanged.
     */
    @Deprecated
    private Optional<Slot<String>> scene;

    @Deprecated
    private Optional<Slot<String>> keyword;

    /**
     * This content_provider is a plain String slot, unlike the Miai.ContentProvider slot under the
     * same key on RadioStation itself.
     */
    @Deprecated
    private Optional<Slot<String>> content_provider;

    /**
     * No required field exists, so write can handle an instance made here with no setter called;
     * it yields an empty object.
     */
    public combination() {
      this.type = Optional.empty();
      this.tag = Optional.empty();
      this.artist = Optional.empty();
      this.datetime = Optional.empty();
      this.season = Optional.empty();
      this.episode = Optional.empty();
      this.character = Optional.empty();
      this.contentAge = Optional.empty();
      this.scene = Optional.empty();
      this.keyword = Optional.empty();
      this.content_provider = Optional.empty();
    }

    public static combination read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      combination inst = new combination();
      // Keys are checked independently; keys not listed here are ignored.
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      if (json.has("artist")) {
        inst.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
      }
      if (json.has("datetime")) {
        inst.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
      }
      if (json.has("season")) {
        inst.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
      }
      if (json.has("episode")) {
        inst.setEpisode(IntentUtils.readSlot(json.get("episode"), Miai.Episode.class));
      }
      if (json.has("character")) {
        inst.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
      }
      // The key is "contentAge" here; write uses the same spelling.
      if (json.has("contentAge")) {
        inst.setContentAge(IntentUtils.readSlot(json.get("contentAge"), Miai.Age.class));
      }
      if (json.has("scene")) {
        inst.setScene(IntentUtils.readSlot(json.get("scene"), String.class));
      }
      if (json.has("keyword")) {
        inst.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
      }
      if (json.has("content_provider")) {
        // Read with String.class to fit the deprecated String field.
        inst.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(combination inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // Fresh ObjectNode; keys appear in the order of the checks below.
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      if (inst.artist.isPresent()) {
        target.put("artist", IntentUtils.writeSlot(inst.artist.get()));
      }
      if (inst.datetime.isPresent()) {
        target.put("datetime", IntentUtils.writeSlot(inst.datetime.get()));
      }
      if (inst.season.isPresent()) {
        target.put("season", IntentUtils.writeSlot(inst.season.get()));
      }
      if (inst.episode.isPresent()) {
        target.put("episode", IntentUtils.writeSlot(inst.episode.get()));
      }
      if (inst.character.isPresent()) {
        target.put("character", IntentUtils.writeSlot(inst.character.get()));
      }
      if (inst.contentAge.isPresent()) {
        target.put("contentAge", IntentUtils.writeSlot(inst.contentAge.get()));
      }
      if (inst.scene.isPresent()) {
        target.put("scene", IntentUtils.writeSlot(inst.scene.get()));
      }
      if (inst.keyword.isPresent()) {
        target.put("keyword", IntentUtils.writeSlot(inst.keyword.get()));
      }
      if (inst.content_provider.isPresent()) {
        target.put("content_provider", IntentUtils.writeSlot(inst.content_provider.get()));
      }
      return target;
    }

    /**
     * Returns the stored Optional, empty unless read found "artist" or setArtist was called.
     */
    public Optional<Slot<Miai.Artist>> getArtist() {
      return this.artist;
    }

    public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
      return this.character;
    }

    public Optional<Slot<Miai.Age>> getContentAge() {
      // Holds the slot written under "contentAge".
      return this.contentAge;
    }

    @Deprecated
    public Optional<Slot<String>> getContentProvider() {
      return this.content_provider;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
      return this.datetime;
    }

    public Optional<Slot<Miai.Episode>> getEpisode() {
      return this.episode;
    }

    @Deprecated
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }

    @Deprecated
    public Optional<Slot<String>> getScene() {
      return this.scene;
    }

    public Optional<Slot<Miai.Season>> getSeason() {
      return this.season;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    public combination setArtist(Slot<Miai.Artist> artist) {
      this.artist = Optional.of(artist);
      return this;
    }

    public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
      this.character = Optional.of(character);
      return this;
    }

    public combination setContentAge(Slot<Miai.Age> contentAge) {
      // The slot set here is the one written under the "contentAge" key.
      this.contentAge = Optional.of(contentAge);
      return this;
    }

    @Deprecated
    public combination setContentProvider(Slot<String> content_provider) {
      this.content_provider = Optional.of(content_provider);
      return this;
    }

    public combination setDatetime(Slot<Miai.Datetime> datetime) {
      this.datetime = Optional.of(datetime);
      // Stored as given, with no check against season, episode or any other slot.
      return this;
    }

    public combination setEpisode(Slot<Miai.Episode> episode) {
      this.episode = Optional.of(episode);
      return this;
    }

    @Deprecated
    public combination setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
    }

    @Deprecated
    public combination setScene(Slot<String> scene) {
      this.scene = Optional.of(scene);
      return this;
    }

    public combination setSeason(Slot<Miai.Season> season) {
      this.season = Optional.of(season);
      return this;
    }

    public combination setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public combination setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * No slot is required. name is a Miai.RadioName slot, while sound_name is a separate plain
   * String slot; both are optional and independent.
   */
  public static class content implements EntityType {
    /**
     * Read with Miai.RadioName.class under "name"; sound_name is a separate key and never fills
     * this slot.
     */
    private Optional<Slot<Miai.RadioName>> name;

    private Optional<Slot<String>> sound_name;

    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    private Optional<Slot<Miai.Artist>> artist;

    private Optional<Slot<Miai.Datetime>> datetime;

    private Optional<Slot<Miai.Season>> season;

    private Optional<Slot<Miai.Episode>> episode;

    @Deprecated
    private Optional<Slot<String>> keyword;

    /**
     * Plain String slot, unlike the Miai.ContentProvider slot under the same key on RadioStation.
     */
    @Deprecated
    private Optional<Slot<String>> content_provider;

    private Optional<Slot<Miai.FictionalCharacter>> character;

    /**
     * All eleven slots start empty, so a fresh instance writes as an empty object.
     */
    public content() {
      this.name = Optional.empty();
      this.sound_name = Optional.empty();
      this.type = Optional.empty();
      this.tag = Optional.empty();
      this.artist = Optional.empty();
      this.datetime = Optional.empty();
      this.season = Optional.empty();
      this.episode = Optional.empty();
      this.keyword = Optional.empty();
      this.content_provider = Optional.empty();
      this.character = Optional.empty();
    }

    public static content read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      content inst = new content();
      // Same presence-driven pattern as combination, but this class has name and sound_name keys
      // and no contentAge or scene key.
      if (json.has("name")) {
        inst.setName(IntentUtils.readSlot(json.get("name"), Miai.RadioName.class));
      }
      if (json.has("sound_name")) {
        inst.setSoundName(IntentUtils.readSlot(json.get("sound_name"), String.class));
      }
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      if (json.has("artist")) {
        inst.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
      }
      if (json.has("datetime")) {
        inst.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
      }
      if (json.has("season")) {
        inst.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
      }
      if (json.has("episode")) {
        inst.setEpisode(IntentUtils.readSlot(json.get("episode"), Miai.Episode.class));
      }
      if (json.has("keyword")) {
        inst.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
      }
      if (json.has("content_provider")) {
        inst.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), String.class));
      }
      if (json.has("character")) {
        inst.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
      }
      return inst;
    }

    public static ObjectNode write(content inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // Output key order: name, sound_name, type, tag, artist, datetime, season, episode, keyword,
      // content_provider, character, each only when present.
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      if (inst.name.isPresent()) {
        target.put("name", IntentUtils.writeSlot(inst.name.get()));
      }
      if (inst.sound_name.isPresent()) {
        target.put("sound_name", IntentUtils.writeSlot(inst.sound_name.get()));
      }
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      if (inst.artist.isPresent()) {
        target.put("artist", IntentUtils.writeSlot(inst.artist.get()));
      }
      if (inst.datetime.isPresent()) {
        target.put("datetime", IntentUtils.writeSlot(inst.datetime.get()));
      }
      if (inst.season.isPresent()) {
        target.put("season", IntentUtils.writeSlot(inst.season.get()));
      }
      if (inst.episode.isPresent()) {
        target.put("episode", IntentUtils.writeSlot(inst.episode.get()));
      }
      if (inst.keyword.isPresent()) {
        target.put("keyword", IntentUtils.writeSlot(inst.keyword.get()));
      }
      if (inst.content_provider.isPresent()) {
        target.put("content_provider", IntentUtils.writeSlot(inst.content_provider.get()));
      }
      if (inst.character.isPresent()) {
        target.put("character", IntentUtils.writeSlot(inst.character.get()));
      }
      return target;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
      return this.artist;
    }

    public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
      return this.character;
    }

    @Deprecated
    public Optional<Slot<String>> getContentProvider() {
      return this.content_provider;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
      return this.datetime;
    }

    public Optional<Slot<Miai.Episode>> getEpisode() {
      return this.episode;
    }

    @Deprecated
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }

    public Optional<Slot<Miai.RadioName>> getName() {
      return this.name;
    }

    public Optional<Slot<Miai.Season>> getSeason() {
      return this.season;
    }

    public Optional<Slot<String>> getSoundName() {
      // Empty unless "sound_name" was read or setSoundName was called; independent of getName.
      return this.sound_name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    public content setArtist(Slot<Miai.Artist> artist) {
      this.artist = Optional.of(artist);
      return this;
    }

    public content setCharacter(Slot<Miai.FictionalCharacter> character) {
      this.character = Optional.of(character);
      return this;
    }

    @Deprecated
    public content setContentProvider(Slot<String> content_provider) {
      this.content_provider = Optional.of(content_provider);
      return this;
    }

    public content setDatetime(Slot<Miai.Datetime> datetime) {
      this.datetime = Optional.of(datetime);
      return this;
    }

    public content setEpisode(Slot<Miai.Episode> episode) {
      this.episode = Optional.of(episode);
      return this;
    }

    @Deprecated
    public content setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
    }

    public content setName(Slot<Miai.RadioName> name) {
      this.name = Optional.of(name);
      return this;
    }

    public content setSeason(Slot<Miai.Season> season) {
      this.season = Optional.of(season);
      return this;
    }

    public content setSoundName(Slot<String> sound_name) {
      // Writes under "sound_name"; setting it leaves name untouched.
      this.sound_name = Optional.of(sound_name);
      return this;
    }

    public content setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public content setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * Same contract as artist, with a required Miai.ContentProvider name slot. At this level the
   * provider is typed, unlike the deprecated String content_provider in content, combination and
   * history.
   */
  public static class contentProvider implements EntityType {
    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    @Required
    private Slot<Miai.ContentProvider> name;

    public contentProvider() {
      this.type = Optional.empty();
      this.tag = Optional.empty();
    }

    public static contentProvider read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      contentProvider inst = new contentProvider();
      // name is read with Miai.ContentProvider.class whether or not the key exists; type and tag
      // only when their keys do.
      inst.setName(IntentUtils.readSlot(json.get("name"), Miai.ContentProvider.class));
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(contentProvider inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      // name is put first whether or not it was set.
      target.put("name", IntentUtils.writeSlot(inst.name));
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      return target;
    }

    public contentProvider(Slot<Miai.ContentProvider> name) {
      this();
      this.name = name;
    }

    @Required
    public Slot<Miai.ContentProvider> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Required
    public contentProvider setName(Slot<Miai.ContentProvider> name) {
      // Stores the typed provider slot bare; no Optional wrapping for this required field.
      this.name = name;
      return this;
    }

    public contentProvider setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public contentProvider setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * No slot is required, so an empty JSON object reads to an all-empty instance. The age slot uses
   * the key "content_age".
   */
  public static class history implements EntityType {
    /**
     * One of twelve optional slots, the most of any nested class here; none is required.
     */
    private Optional<Slot<Miai.RadioName>> name;

    private Optional<Slot<String>> sound_name;

    private Optional<Slot<Miai.Artist>> artist;

    private Optional<Slot<Miai.FictionalCharacter>> character;

    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    private Optional<Slot<Miai.Season>> season;

    private Optional<Slot<Miai.Episode>> episode;

    private Optional<Slot<Miai.Datetime>> datetime;

    /**
     * Deprecated String slot, still read and written. It is distinct from RadioStation's typed
     * content_provider.
     */
    @Deprecated
    private Optional<Slot<String>> content_provider;

    /**
     * The JSON key is "content_age" with an underscore; combination spells the same kind of slot
     * "contentAge".
     */
    private Optional<Slot<Miai.Age>> content_age;

    @Deprecated
    private Optional<Slot<String>> keyword;

    public history() {
      // Every slot starts empty, so a fresh instance writes as an empty object.
      this.name = Optional.empty();
      this.sound_name = Optional.empty();
      this.artist = Optional.empty();
      this.character = Optional.empty();
      this.type = Optional.empty();
      this.tag = Optional.empty();
      this.season = Optional.empty();
      this.episode = Optional.empty();
      this.datetime = Optional.empty();
      this.content_provider = Optional.empty();
      this.content_age = Optional.empty();
      this.keyword = Optional.empty();
    }

    public static history read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      history inst = new history();
      // Reads up to twelve keys, each guarded by has(); anything else in the object is ignored.
      if (json.has("name")) {
        inst.setName(IntentUtils.readSlot(json.get("name"), Miai.RadioName.class));
      }
      if (json.has("sound_name")) {
        inst.setSoundName(IntentUtils.readSlot(json.get("sound_name"), String.class));
      }
      if (json.has("artist")) {
        inst.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
      }
      if (json.has("character")) {
        inst.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
      }
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      if (json.has("season")) {
        inst.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
      }
      if (json.has("episode")) {
        inst.setEpisode(IntentUtils.readSlot(json.get("episode"), Miai.Episode.class));
      }
      if (json.has("datetime")) {
        inst.setDatetime(IntentUtils.readSlot(json.get("datetime"), Miai.Datetime.class));
      }
      if (json.has("content_provider")) {
        inst.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), String.class));
      }
      // The key is "content_age" here; write uses the same spelling.
      if (json.has("content_age")) {
        inst.setContentAge(IntentUtils.readSlot(json.get("content_age"), Miai.Age.class));
      }
      if (json.has("keyword")) {
        inst.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(history inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // Writes present slots into a fresh ObjectNode in the same order read checks them.
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      if (inst.name.isPresent()) {
        target.put("name", IntentUtils.writeSlot(inst.name.get()));
      }
      if (inst.sound_name.isPresent()) {
        target.put("sound_name", IntentUtils.writeSlot(inst.sound_name.get()));
      }
      if (inst.artist.isPresent()) {
        target.put("artist", IntentUtils.writeSlot(inst.artist.get()));
      }
      if (inst.character.isPresent()) {
        target.put("character", IntentUtils.writeSlot(inst.character.get()));
      }
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      if (inst.season.isPresent()) {
        target.put("season", IntentUtils.writeSlot(inst.season.get()));
      }
      if (inst.episode.isPresent()) {
        target.put("episode", IntentUtils.writeSlot(inst.episode.get()));
      }
      if (inst.datetime.isPresent()) {
        target.put("datetime", IntentUtils.writeSlot(inst.datetime.get()));
      }
      if (inst.content_provider.isPresent()) {
        target.put("content_provider", IntentUtils.writeSlot(inst.content_provider.get()));
      }
      if (inst.content_age.isPresent()) {
        target.put("content_age", IntentUtils.writeSlot(inst.content_age.get()));
      }
      if (inst.keyword.isPresent()) {
        target.put("keyword", IntentUtils.writeSlot(inst.keyword.get()));
      }
      return target;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
      return this.artist;
    }

    public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
      return this.character;
    }

    public Optional<Slot<Miai.Age>> getContentAge() {
      // Returns the slot stored under the "content_age" key.
      return this.content_age;
    }

    @Deprecated
    public Optional<Slot<String>> getContentProvider() {
      return this.content_provider;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
      return this.datetime;
    }

    public Optional<Slot<Miai.Episode>> getEpisode() {
      return this.episode;
    }

    @Deprecated
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }

    public Optional<Slot<Miai.RadioName>> getName() {
      return this.name;
    }

    public Optional<Slot<Miai.Season>> getSeason() {
      return this.season;
    }

    public Optional<Slot<String>> getSoundName() {
      return this.sound_name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    public history setArtist(Slot<Miai.Artist> artist) {
      this.artist = Optional.of(artist);
      return this;
    }

    public history setCharacter(Slot<Miai.FictionalCharacter> character) {
      this.character = Optional.of(character);
      return this;
    }

    public history setContentAge(Slot<Miai.Age> content_age) {
      // The slot set here is written under "content_age", not "contentAge".
      this.content_age = Optional.of(content_age);
      return this;
    }

    @Deprecated
    public history setContentProvider(Slot<String> content_provider) {
      this.content_provider = Optional.of(content_provider);
      return this;
    }

    public history setDatetime(Slot<Miai.Datetime> datetime) {
      this.datetime = Optional.of(datetime);
      return this;
    }

    public history setEpisode(Slot<Miai.Episode> episode) {
      this.episode = Optional.of(episode);
      return this;
    }

    @Deprecated
    public history setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
    }

    public history setName(Slot<Miai.RadioName> name) {
      this.name = Optional.of(name);
      return this;
    }

    public history setSeason(Slot<Miai.Season> season) {
      this.season = Optional.of(season);
      return this;
    }

    public history setSoundName(Slot<String> sound_name) {
      this.sound_name = Optional.of(sound_name);
      return this;
    }

    public history setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public history setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * Same contract as artist, but the required name is a plain String slot.
   */
  public static class scene implements EntityType {
    /**
     * Optional type slot; the required field in this class is name.
     */
    private Optional<Slot<String>> type;

    private Optional<Slot<String>> tag;

    @Required
    private Slot<String> name;

    public scene() {
      // type and tag start empty; name stays null until assigned.
      this.type = Optional.empty();
      this.tag = Optional.empty();
    }

    public static scene read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      scene inst = new scene();
      // name is read without a presence check because it is @Required.
      inst.setName(IntentUtils.readSlot(json.get("name"), String.class));
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      if (json.has("tag")) {
        inst.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(scene inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      // name is written unconditionally and is null if never set after the no-arg constructor.
      target.put("name", IntentUtils.writeSlot(inst.name));
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.tag.isPresent()) {
        target.put("tag", IntentUtils.writeSlot(inst.tag.get()));
      }
      return target;
    }

    public scene(Slot<String> name) {
      // Stores the required String name after this() empties type and tag.
      this();
      this.name = name;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getTag() {
      return this.tag;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Required
    public scene setName(Slot<String> name) {
      // Assigns name directly, so a second call replaces the first slot.
      this.name = name;
      return this;
    }

    public scene setTag(Slot<String> tag) {
      this.tag = Optional.of(tag);
      return this;
    }

    public scene setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  /**
   * Every slot is optional, including name, so an empty JSON object yields an all-empty tag. The
   * character, artist and keyword slots are deprecated but still read and written.
   */
  public static class tag implements EntityType {
    /**
     * name is optional here, so unlike scene a tag can be written with no "name" key.
     */
    private Optional<Slot<String>> name;

    private Optional<Slot<String>> type;

    @Deprecated
    private Optional<Slot<Miai.FictionalCharacter>> character;

    @Deprecated
    private Optional<Slot<Miai.Artist>> artist;

    @Deprecated
    private Optional<Slot<String>> keyword;

    public tag() {
      // All five slots start empty; write on a fresh instance yields an empty object.
      this.name = Optional.empty();
      this.type = Optional.empty();
      this.character = Optional.empty();
      this.artist = Optional.empty();
      this.keyword = Optional.empty();
    }

    public static tag read(JsonNode json) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      tag inst = new tag();
      // name and type are read first, then the deprecated keys, each only when present.
      if (json.has("name")) {
        inst.setName(IntentUtils.readSlot(json.get("name"), String.class));
      }
      if (json.has("type")) {
        inst.setType(IntentUtils.readSlot(json.get("type"), String.class));
      }
      // Deprecated slots are still read when present, so older payloads keep their values.
      if (json.has("character")) {
        inst.setCharacter(IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class));
      }
      if (json.has("artist")) {
        inst.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
      }
      if (json.has("keyword")) {
        inst.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
      }
      return inst;
    }

    public static ObjectNode write(tag inst) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // Fresh ObjectNode; deprecated slots follow name and type when present, giving the order
      // name, type, character, artist, keyword.
      ObjectNode target = IntentUtils.objectMapper.createObjectNode();
      if (inst.name.isPresent()) {
        target.put("name", IntentUtils.writeSlot(inst.name.get()));
      }
      if (inst.type.isPresent()) {
        target.put("type", IntentUtils.writeSlot(inst.type.get()));
      }
      if (inst.character.isPresent()) {
        target.put("character", IntentUtils.writeSlot(inst.character.get()));
      }
      if (inst.artist.isPresent()) {
        target.put("artist", IntentUtils.writeSlot(inst.artist.get()));
      }
      if (inst.keyword.isPresent()) {
        target.put("keyword", IntentUtils.writeSlot(inst.keyword.get()));
      }
      return target;
    }

    @Deprecated
    public Optional<Slot<Miai.Artist>> getArtist() {
      return this.artist;
    }

    @Deprecated
    public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
      return this.character;
    }

    @Deprecated
    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }

    public Optional<Slot<String>> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
    }

    @Deprecated
    public tag setArtist(Slot<Miai.Artist> artist) {
      this.artist = Optional.of(artist);
      return this;
    }

    @Deprecated
    public tag setCharacter(Slot<Miai.FictionalCharacter> character) {
      this.character = Optional.of(character);
      return this;
    }

    @Deprecated
    public tag setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
    }

    public tag setName(Slot<String> name) {
      // Wraps name in Optional.of, so setting it marks the key for output on the next write.
      this.name = Optional.of(name);
      return this;
    }

    public tag setType(Slot<String> type) {
      // Wraps type in Optional.of; a later call replaces the earlier slot.
      this.type = Optional.of(type);
      return this;
    }
  }
}
