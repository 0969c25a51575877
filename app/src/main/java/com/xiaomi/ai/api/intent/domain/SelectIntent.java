/*
 * Holds the optional slots of a selection request, such as which ordinal, episode, measure word or
 * part word was picked, and converts them to and from a Jackson tree. read sets each slot whose
 * key is present in the node, and write builds a node with one key per present slot, so a slot
 * absent on input is absent on output. Each slot lives in an Optional field that starts empty; the
 * getters expose these Optionals and the chaining setters replace them. The nested MeasureWord and
 * PartWord enums map between constants and their names and fall back to their first constant for
 * unknown names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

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

/**
 * 选择需求
 */
public class SelectIntent<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Still read and written like the other slots, so input carrying match_info, meta_id or
   * interaction_id keeps those keys through a read followed by a write.
   */
  @Deprecated
  private Optional<Slot<String>> match_info = Optional.empty();
  @Deprecated
  private Optional<Slot<String>> meta_id = Optional.empty();
  @Deprecated
  private Optional<Slot<String>> interaction_id = Optional.empty();

  /**
   * Every slot field starts as Optional.empty(), so a fresh instance from the no-argument
   * constructor writes out as an empty JSON object.
   */
  private Optional<Slot<Miai.Episode>> episode = Optional.empty();
  private Optional<Slot<MeasureWord>> measure_word = Optional.empty();
  private Optional<Slot<PartWord>> part_word = Optional.empty();
  private Optional<Slot<String>> keyword = Optional.empty();
  private Optional<Slot<String>> target = Optional.empty();
  private Optional<Slot<String>> app = Optional.empty();


  /**
   * The only slot read with Integer.class; each other slot is read with the class matching its
   * field's type argument.
   */
  private Optional<Slot<Integer>> ordinal = Optional.empty();

  public SelectIntent() {

  }

  /**
   * Builds the intent key by key. Each slot is set only when the guard on its key passes;
   * otherwise it keeps the Optional.empty() value it was declared with. subIntentStr is not used here.
   */
  public static SelectIntent read(JsonNode jsonNode, Optional<String> subIntentStr)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    SelectIntent selectIntent = new SelectIntent();
    // The key test uses has, so a key that is present with an explicit JSON null value still
    // passes and that value is handed to readSlot.
    if (jsonNode.has("ordinal")) {
      selectIntent.setOrdinal(IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
    }

    if (jsonNode.has("match_info")) {
      selectIntent.setMatchInfo(IntentUtils.readSlot(jsonNode.get("match_info"), String.class));
    }

    if (jsonNode.has("meta_id")) {
      selectIntent.setMetaId(IntentUtils.readSlot(jsonNode.get("meta_id"), String.class));
    }

    if (jsonNode.has("interaction_id")) {
      selectIntent.setInteractionId(IntentUtils.readSlot(jsonNode.get("interaction_id"), String.class));
    }

    if (jsonNode.has("episode")) {
      selectIntent.setEpisode(IntentUtils.readSlot(jsonNode.get("episode"), Miai.Episode.class));
    }

    if (jsonNode.has("measure_word")) {
      selectIntent.setMeasureWord(IntentUtils.readSlot(jsonNode.get("measure_word"), MeasureWord.class));
    }

    if (jsonNode.has("part_word")) {
      selectIntent.setPartWord(IntentUtils.readSlot(jsonNode.get("part_word"), PartWord.class));
    }

    if (jsonNode.has("keyword")) {
      selectIntent.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
    }

    if (jsonNode.has("target")) {
      selectIntent.setTarget(IntentUtils.readSlot(jsonNode.get("target"), String.class));
    }

    if (jsonNode.has("app")) {
      selectIntent.setApp(IntentUtils.readSlot(jsonNode.get("app"), String.class));
    }

    return selectIntent;
  }

  /**
   * Checks the slots in the same order read does, starting with ordinal, and sets a key only for a
   * present slot; for an instance where only keyword and app were set, the result has exactly the
   * keys keyword and app.
   */
  public static JsonNode write(SelectIntent selectIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    // selectIntent has the raw SelectIntent type, so its Optional fields are seen with erased
    // generics and get() has to be cast back to Slot before writeSlot.
    if (selectIntent.ordinal.isPresent()) {
      objectNode.set("ordinal", IntentUtils.writeSlot((Slot) selectIntent.ordinal.get()));
    }

    if (selectIntent.match_info.isPresent()) {
      objectNode.set("match_info", IntentUtils.writeSlot((Slot) selectIntent.match_info.get()));
    }

    if (selectIntent.meta_id.isPresent()) {
      objectNode.set("meta_id", IntentUtils.writeSlot((Slot) selectIntent.meta_id.get()));
    }

    if (selectIntent.interaction_id.isPresent()) {
      objectNode.set("interaction_id", IntentUtils.writeSlot((Slot) selectIntent.interaction_id.get()));
    }

    if (selectIntent.episode.isPresent()) {
      objectNode.set("episode", IntentUtils.writeSlot((Slot) selectIntent.episode.get()));
    }

    if (selectIntent.measure_word.isPresent()) {
      objectNode.set("measure_word", IntentUtils.writeSlot((Slot) selectIntent.measure_word.get()));
    }

    if (selectIntent.part_word.isPresent()) {
      objectNode.set("part_word", IntentUtils.writeSlot((Slot) selectIntent.part_word.get()));
    }

    if (selectIntent.keyword.isPresent()) {
      objectNode.set("keyword", IntentUtils.writeSlot((Slot) selectIntent.keyword.get()));
    }

    if (selectIntent.target.isPresent()) {
      objectNode.set("target", IntentUtils.writeSlot((Slot) selectIntent.target.get()));
    }

    if (selectIntent.app.isPresent()) {
      objectNode.set("app", IntentUtils.writeSlot((Slot) selectIntent.app.get()));
    }
    return objectNode;
  }

  @Override
  protected T resolveEntityType() {
    // Hands back a newly made general on each call, the second type argument this class passes to
    // IntentionEntity; nothing from the parsed slots affects it.
    return (T) new general();
  }

  /**
   * The getters return the field's Optional itself, so callers test isPresent the same way write
   * does.
   */
  public Optional<Slot<Integer>> getOrdinal() {
    return ordinal;
  }

  @Deprecated
  public Optional<Slot<String>> getMatchInfo() {
    return match_info;
  }

  @Deprecated
  public Optional<Slot<String>> getMetaId() {
    return meta_id;
  }

  @Deprecated
  public Optional<Slot<String>> getInteractionId() {
    return interaction_id;
  }

  public Optional<Slot<Miai.Episode>> getEpisode() {
    return episode;
  }

  public Optional<Slot<MeasureWord>> getMeasureWord() {
    return measure_word;
  }

  public Optional<Slot<PartWord>> getPartWord() {
    return part_word;
  }

  public Optional<Slot<String>> getKeyword() {
    return keyword;
  }

  public Optional<Slot<String>> getTarget() {
    return target;
  }

  public Optional<Slot<String>> getApp() {
    return app;
  }

  /**
   * 选择第几个
   */
  public SelectIntent setOrdinal(Slot<Integer> ordinal) {
    // Stores the slot through Optional.ofNullable and returns this, so setters can be chained, as
    // in new SelectIntent().setOrdinal(a).setKeyword(b).
    this.ordinal = Optional.ofNullable(ordinal);
    return this;
  }

  @Deprecated
  public SelectIntent setMatchInfo(Slot<String> match_info) {
    this.match_info = Optional.ofNullable(match_info);
    return this;
  }

  @Deprecated
  public SelectIntent setMetaId(Slot<String> meta_id) {
    this.meta_id = Optional.ofNullable(meta_id);
    return this;
  }

  @Deprecated
  public SelectIntent setInteractionId(Slot<String> interaction_id) {
    this.interaction_id = Optional.ofNullable(interaction_id);
    return this;
  }

  public SelectIntent setEpisode(Slot<Miai.Episode> episode) {
    this.episode = Optional.ofNullable(episode);
    return this;
  }

  public SelectIntent setMeasureWord(Slot<MeasureWord> measure_word) {
    this.measure_word = Optional.ofNullable(measure_word);
    return this;
  }

  public SelectIntent setPartWord(Slot<PartWord> part_word) {
    this.part_word = Optional.ofNullable(part_word);
    return this;
  }

  public SelectIntent setKeyword(Slot<String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }

  public SelectIntent setTarget(Slot<String> target) {
    this.target = Optional.ofNullable(target);
    return this;
  }

  public SelectIntent setApp(Slot<String> app) {
    this.app = Optional.ofNullable(app);
    return this;
  }

  /**
   * Units a selection can count in, each with a numeric id and a name; the name is what find
   * matches and what write returns.
   */
  public enum MeasureWord {

    /**
     * Marked as the Jackson default for unrecognized enum values, and it is also first in the
     * list, so find falls back to it when no name matches.
     */
    @JsonEnumDefaultValue
    Ordinal(1, "Ordinal"),
    Chapter(2, "Chapter"),
    Episode(3, "Episode"),
    Season(4, "Season"),
    Scroll(5, "Scroll"),
    Volume(6, "Volume"),
    Lesson(7, "Lesson"),
    Page(8, "Page"),
    Module(9, "Module"),
    Part(10, "Part"),
    Row(11, "Row"),
    Song(12, "Song"),
    Channel(13, "Channel");

    private int id;

    private String name;

    MeasureWord(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear scan comparing names with equals, case-sensitively: find("Page") gives Page, while
     * find("page") or find(null) match nothing and give Ordinal, the first constant. The enum
     * declares constants, so the null branch is not reached.
     */
    public static MeasureWord find(String name) {
      for (MeasureWord e : values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * Same result as find, including the fallback to Ordinal for unknown names.
     */
    public static MeasureWord read(String name) {
      return find(name);
    }

    /**
     * Returns the name, which find maps back to the same constant; e must not be null.
     */
    public static String write(MeasureWord e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  } // enum MeasureWord

  /**
   * Which part of a divided work is meant; find and read use the same exact-name lookup as
   * MeasureWord and fall back to Upper for an unmatched or null name.
   */
  public enum PartWord {

    @JsonEnumDefaultValue
    Upper(1, "Upper"),
    Middle(2, "Middle"),
    Lower(3, "Lower");

    private int id;

    private String name;

    PartWord(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static PartWord find(String name) {
      for (PartWord e : values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static PartWord read(String name) {
      return find(name);
    }

    public static String write(PartWord e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  } // enum PartWord
}
