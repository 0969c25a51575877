/*
 * Models a video entity that pairs a required, caller-chosen entity type T with an optional
 * content-provider slot, and converts it to and from Jackson trees. read first resolves the entity
 * type through IntentUtils.readEntityType and then adds the content_provider slot. write does the
 * reverse: it serializes the entity type into an object node and adds content_provider to that
 * same node, so both share one flat JSON object. The nested seasonEpisode, name and artist classes
 * are entity types with their own static read/write pairs over optional slots. The EpisodeType and
 * ArtistType enums supply slot values that are serialized by name.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class VideoInfo<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Starts empty and stays empty unless read finds a content_provider key or setContentProvider is
   * called; nothing here resets it to empty once it is set.
   */
  private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

  @Required
  private T entity_type;

  /**
   * Builds the entity type first, because the constructor needs it, then adds content_provider
   * only when that key exists. entityTypeFieldName is passed to IntentUtils.readEntityType
   * together with the fixed name VideoInfo, and the reflection exceptions declared here propagate
   * to the caller.
   */
  public static VideoInfo read(JsonNode rootNode, Optional<String> entityTypeFieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    VideoInfo obj = new VideoInfo(IntentUtils.readEntityType(rootNode, "VideoInfo", entityTypeFieldName));
    // A missing key leaves content_provider empty, so write omits it as well and an absent
    // provider stays absent on a round trip.
    if (rootNode.has("content_provider")) {
      obj.setContentProvider(IntentUtils.readSlot(rootNode.get("content_provider"), Miai.ContentProvider.class));
    }
    return obj;
  }

  /**
   * The result is the entity type's own node with content_provider added to it, not a wrapper
   * object. If that node already holds a content_provider key, set replaces it with this one.
   */
  public static JsonNode write(VideoInfo value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast only succeeds when writeEntityType returns an ObjectNode; any other JsonNode
    // subtype makes it throw ClassCastException.
    ObjectNode rootNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    if (value.content_provider.isPresent()) {
      // Because value is a raw VideoInfo, get() yields Object here, so the cast to Slot is needed
      // before the slot can be handed to writeSlot.
      rootNode.set("content_provider", IntentUtils.writeSlot((Slot) value.content_provider.get()));
    }
    return rootNode;
  }

  /**
   * Leaves entity_type null; write and resolveEntityType use it unchecked, so callers must call
   * setEntityType before either.
   */
  public VideoInfo() {}

  public VideoInfo(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Returns the stored entity type unchanged, including null when none was set.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
    return content_provider;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Wraps v with Optional.of and returns this so that calls can be chained.
   */
  public VideoInfo setContentProvider(Slot<Miai.ContentProvider> v) {
    content_provider = Optional.of(v);
    return this;
  }

  @Required
  public VideoInfo setEntityType(T v) {
    entity_type = v;
    return this;
  }

  /**
   * Slot value type for seasonEpisode.episode_type. Reading and writing both go through the name
   * string, while the numeric id is stored but used by neither.
   */
  public enum EpisodeType {
    @JsonEnumDefaultValue
    Default(0, "Default"),
    UpdateEpisode(1, "UpdateEpisode"),
    TotalEpisode(2, "TotalEpisode"),
    CurEpisode(3, "CurEpisode"),
    LeftEpisode(4, "LeftEpisode");

    private int id;
    private String name;

    EpisodeType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear, case-sensitive scan that compares each constant's stored name. For example,
     * find("TotalEpisode") returns TotalEpisode, while find("totalepisode") or find(null) falls
     * through to the fallback below, because String.equals returns false for different case or
     * null.
     */
    public static EpisodeType find(String name) {
      for (EpisodeType type : EpisodeType.values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // values() is never empty here, so this always returns the first constant, Default (the
      // @JsonEnumDefaultValue one). The null branch cannot be reached.
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * Delegates to find, so any name that has no match still gets its fallback constant rather
     * than an error.
     */
    public static EpisodeType read(String name) {
      return EpisodeType.find(name);
    }

    /**
     * Emits the constant's name string, which find maps back to the same constant; passing null
     * throws NullPointerException.
     */
    public static String write(EpisodeType value) {
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Slot value type for artist.artist_type, looked up and written by name in the same way as
   * EpisodeType.
   */
  public enum ArtistType {
    @JsonEnumDefaultValue
    Artist(0, "Artist"),
    Actor(1, "Actor"),
    Director(2, "Director"),
    Singer(3, "Singer");

    private int id;
    private String name;

    ArtistType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Matching is case-sensitive: find("Singer") returns Singer, but find("singer") does not match
     * any constant.
     */
    public static ArtistType find(String name) {
      for (ArtistType type : ArtistType.values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // Four constants are declared, so values() is never empty: an unmatched or null name yields
      // Artist and the null branch is never taken.
      return values().length > 0 ? values()[0] : null;
    }

    public static ArtistType read(String name) {
      return ArtistType.find(name);
    }

    public static String write(ArtistType value) {
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Entity type with eight independent optional slots. name, main_name and sub_name share
   * Miai.MovieName, and cur_episode and episode share Miai.Episode. Each slot is read only when
   * its key is present and written only when set, so any subset of keys survives a round trip.
   */
  public static class seasonEpisode implements EntityType {
    private Optional<Slot<Miai.MovieName>> name = Optional.empty();

    private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

    private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

    private Optional<Slot<Miai.Episode>> cur_episode = Optional.empty();

    private Optional<Slot<Miai.Artist>> artist = Optional.empty();

    private Optional<Slot<Miai.Season>> season = Optional.empty();

    private Optional<Slot<Miai.Episode>> episode = Optional.empty();

    /**
     * Unlike the other slots, its value type is the local EpisodeType enum, so readSlot is given
     * EpisodeType.class rather than a Miai type.
     */
    private Optional<Slot<EpisodeType>> episode_type = Optional.empty();

    /**
     * Starts from an instance with every slot empty and fills only the slots whose keys are
     * present. Keys not listed here are ignored, and an empty JSON object yields an instance with
     * every slot empty.
     */
    public static seasonEpisode read(JsonNode rootNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      seasonEpisode obj = new seasonEpisode();
      if (rootNode.has("name")) {
        obj.setName(IntentUtils.readSlot(rootNode.get("name"), Miai.MovieName.class));
      }
      if (rootNode.has("main_name")) {
        obj.setMainName(IntentUtils.readSlot(rootNode.get("main_name"), Miai.MovieName.class));
      }
      if (rootNode.has("sub_name")) {
        obj.setSubName(IntentUtils.readSlot(rootNode.get("sub_name"), Miai.MovieName.class));
      }
      if (rootNode.has("cur_episode")) {
        obj.setCurEpisode(IntentUtils.readSlot(rootNode.get("cur_episode"), Miai.Episode.class));
      }
      if (rootNode.has("artist")) {
        obj.setArtist(IntentUtils.readSlot(rootNode.get("artist"), Miai.Artist.class));
      }
      if (rootNode.has("season")) {
        obj.setSeason(IntentUtils.readSlot(rootNode.get("season"), Miai.Season.class));
      }
      if (rootNode.has("episode")) {
        obj.setEpisode(IntentUtils.readSlot(rootNode.get("episode"), Miai.Episode.class));
      }
      if (rootNode.has("episode_type")) {
        obj.setEpisodeType(IntentUtils.readSlot(rootNode.get("episode_type"), EpisodeType.class));
      }
      return obj;
    }

    /**
     * Adds present slots in declaration order, which is also the key order of the returned node
     * because Jackson's ObjectNode keeps insertion order. An empty slot produces no key at all,
     * not a JSON null.
     */
    public static ObjectNode write(seasonEpisode value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode rootNode = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent()) {
        rootNode.set("name", IntentUtils.writeSlot(value.name.get()));
      }
      if (value.main_name.isPresent()) {
        rootNode.set("main_name", IntentUtils.writeSlot(value.main_name.get()));
      }
      if (value.sub_name.isPresent()) {
        rootNode.set("sub_name", IntentUtils.writeSlot(value.sub_name.get()));
      }
      if (value.cur_episode.isPresent()) {
        rootNode.set("cur_episode", IntentUtils.writeSlot(value.cur_episode.get()));
      }
      if (value.artist.isPresent()) {
        rootNode.set("artist", IntentUtils.writeSlot(value.artist.get()));
      }
      if (value.season.isPresent()) {
        rootNode.set("season", IntentUtils.writeSlot(value.season.get()));
      }
      if (value.episode.isPresent()) {
        rootNode.set("episode", IntentUtils.writeSlot(value.episode.get()));
      }
      if (value.episode_type.isPresent()) {
        rootNode.set("episode_type", IntentUtils.writeSlot(value.episode_type.get()));
      }
      return rootNode;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
      return artist;
    }

    public Optional<Slot<Miai.Episode>> getCurEpisode() {
      return cur_episode;
    }

    public Optional<Slot<Miai.Episode>> getEpisode() {
      return episode;
    }

    public Optional<Slot<EpisodeType>> getEpisodeType() {
      return episode_type;
    }

    public Optional<Slot<Miai.MovieName>> getMainName() {
      return main_name;
    }

    public Optional<Slot<Miai.MovieName>> getName() {
      return name;
    }

    public Optional<Slot<Miai.Season>> getSeason() {
      return season;
    }

    public Optional<Slot<Miai.MovieName>> getSubName() {
      return sub_name;
    }

    /**
     * Each setter wraps its argument in Optional.of and returns this for chaining; none of them
     * can clear a slot back to empty.
     */
    public seasonEpisode setArtist(Slot<Miai.Artist> v) {
      artist = Optional.of(v);
      return this;
    }

    public seasonEpisode setCurEpisode(Slot<Miai.Episode> v) {
      cur_episode = Optional.of(v);
      return this;
    }

    public seasonEpisode setEpisode(Slot<Miai.Episode> v) {
      episode = Optional.of(v);
      return this;
    }

    public seasonEpisode setEpisodeType(Slot<EpisodeType> v) {
      episode_type = Optional.of(v);
      return this;
    }

    public seasonEpisode setMainName(Slot<Miai.MovieName> v) {
      main_name = Optional.of(v);
      return this;
    }

    public seasonEpisode setName(Slot<Miai.MovieName> v) {
      name = Optional.of(v);
      return this;
    }

    public seasonEpisode setSeason(Slot<Miai.Season> v) {
      season = Optional.of(v);
      return this;
    }

    public seasonEpisode setSubName(Slot<Miai.MovieName> v) {
      sub_name = Optional.of(v);
      return this;
    }
  }

  /**
   * Entity type holding only the three Miai.MovieName slots that seasonEpisode and artist also
   * carry, with the same key names and presence rules.
   */
  public static class name implements EntityType {
    private Optional<Slot<Miai.MovieName>> name = Optional.empty();

    private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

    private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

    /**
     * Only name, main_name and sub_name are read; any other key in rootNode, such as season or
     * artist_type, is ignored.
     */
    public static name read(JsonNode rootNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      name obj = new name();
      if (rootNode.has("name")) {
        obj.setName(IntentUtils.readSlot(rootNode.get("name"), Miai.MovieName.class));
      }
      if (rootNode.has("main_name")) {
        obj.setMainName(IntentUtils.readSlot(rootNode.get("main_name"), Miai.MovieName.class));
      }
      if (rootNode.has("sub_name")) {
        obj.setSubName(IntentUtils.readSlot(rootNode.get("sub_name"), Miai.MovieName.class));
      }
      return obj;
    }

    /**
     * Writes the present slots in the order name, main_name, sub_name and leaves out empty ones,
     * so an instance with no slots set gives an empty object node.
     */
    public static ObjectNode write(name value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode rootNode = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent()) {
        rootNode.set("name", IntentUtils.writeSlot(value.name.get()));
      }
      if (value.main_name.isPresent()) {
        rootNode.set("main_name", IntentUtils.writeSlot(value.main_name.get()));
      }
      if (value.sub_name.isPresent()) {
        rootNode.set("sub_name", IntentUtils.writeSlot(value.sub_name.get()));
      }
      return rootNode;
    }

    public Optional<Slot<Miai.MovieName>> getMainName() {
      return main_name;
    }

    public Optional<Slot<Miai.MovieName>> getName() {
      return name;
    }

    public Optional<Slot<Miai.MovieName>> getSubName() {
      return sub_name;
    }

    public name setMainName(Slot<Miai.MovieName> v) {
      main_name = Optional.of(v);
      return this;
    }

    public name setName(Slot<Miai.MovieName> v) {
      name = Optional.of(v);
      return this;
    }

    public name setSubName(Slot<Miai.MovieName> v) {
      sub_name = Optional.of(v);
      return this;
    }
  }

  /**
   * Entity type that adds an ArtistType slot to the same three name slots as name. Those name
   * slots are typed as Miai.MovieName here as well.
   */
  public static class artist implements EntityType {
    private Optional<Slot<Miai.MovieName>> name = Optional.empty();

    private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

    private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

    /**
     * Read with ArtistType.class, so its value type is the local enum rather than a Miai type.
     */
    private Optional<Slot<ArtistType>> artist_type = Optional.empty();

    public static artist read(JsonNode rootNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      artist obj = new artist();
      if (rootNode.has("name")) {
        obj.setName(IntentUtils.readSlot(rootNode.get("name"), Miai.MovieName.class));
      }
      if (rootNode.has("main_name")) {
        obj.setMainName(IntentUtils.readSlot(rootNode.get("main_name"), Miai.MovieName.class));
      }
      if (rootNode.has("sub_name")) {
        obj.setSubName(IntentUtils.readSlot(rootNode.get("sub_name"), Miai.MovieName.class));
      }
      if (rootNode.has("artist_type")) {
        obj.setArtistType(IntentUtils.readSlot(rootNode.get("artist_type"), ArtistType.class));
      }
      return obj;
    }

    /**
     * Adds artist_type last, after the three name keys; each slot that is not set is simply absent
     * from the output.
     */
    public static ObjectNode write(artist value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode rootNode = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent()) {
        rootNode.set("name", IntentUtils.writeSlot(value.name.get()));
      }
      if (value.main_name.isPresent()) {
        rootNode.set("main_name", IntentUtils.writeSlot(value.main_name.get()));
      }
      if (value.sub_name.isPresent()) {
        rootNode.set("sub_name", IntentUtils.writeSlot(value.sub_name.get()));
      }
      if (value.artist_type.isPresent()) {
        rootNode.set("artist_type", IntentUtils.writeSlot(value.artist_type.get()));
      }
      return rootNode;
    }

    public Optional<Slot<ArtistType>> getArtistType() {
      return artist_type;
    }

    public Optional<Slot<Miai.MovieName>> getMainName() {
      return main_name;
    }

    public Optional<Slot<Miai.MovieName>> getName() {
      return name;
    }

    public Optional<Slot<Miai.MovieName>> getSubName() {
      return sub_name;
    }

    public artist setArtistType(Slot<ArtistType> v) {
      artist_type = Optional.of(v);
      return this;
    }

    public artist setMainName(Slot<Miai.MovieName> v) {
      main_name = Optional.of(v);
      return this;
    }

    public artist setName(Slot<Miai.MovieName> v) {
      name = Optional.of(v);
      return this;
    }

    public artist setSubName(Slot<Miai.MovieName> v) {
      sub_name = Optional.of(v);
      return this;
    }
  }
}
