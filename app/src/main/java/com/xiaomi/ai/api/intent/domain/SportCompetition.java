/*
 * Holds a sports-competition intent entity: a required entity type and target slot, plus fourteen
 * optional slots, each kept in an Optional that starts empty. read builds an instance from a JSON
 * node: it resolves the entity type through IntentUtils.readEntityType, always reads target, and
 * calls a setter only for keys the node contains. write reverses this, starting from the JSON that
 * IntentUtils.writeEntityType gives for entity_type and adding target and each present slot under
 * the same key names. The nested lineup, live, prediction, result and schedule classes are
 * field-less entity types whose read ignores the node and whose write yields an empty object.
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

public class SportCompetition<T extends EntityType> extends IntentionEntity<T, general> {

  // Field definition
  private Optional<Slot<Miai.Sport>> sports;
  /**
   * Each optional slot stays an empty Optional until its setter runs, and write skips empty ones,
   * so an unset slot produces no key at all in the output JSON.
   */
  private Optional<Slot<String>> name;
  private Optional<Slot<Miai.Season>> season;
  private Optional<Slot<String>> stage;
  private Optional<Slot<String>> group;
  private Optional<Slot<String>> playing_team;
  private Optional<Slot<String>> player;
  private Optional<Slot<String>> sub_sports;
  private Optional<Slot<Miai.Duration>> duration;
  private Optional<Slot<String>> medal;
  private Optional<Slot<String>> gender;
  private Optional<Slot<String>> length;
  private Optional<Slot<Boolean>> is_sub_sport;
  private Optional<Slot<String>> role;

  /**
   * resolveEntityType returns this field, so the type reported through IntentionEntity is whatever
   * read, a constructor or setEntityType stored; the no-argument constructor leaves it null.
   */
  @Required
  private T entity_type;

  /**
   * Required. read always reads it and write always writes it, but the no-argument and
   * one-argument constructors leave it null, and write passes it to IntentUtils.writeSlot as it
   * is.
   */
  @Required
  private Slot<String> target;

  /**
   * Hands IntentionEntity the stored entity type rather than a fixed one, so the result depends on
   * the node or caller that set it.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

// basic methods

/**
 * Read a SportCompetition object from a raw json node
 * @param node The json object to read from
 * @return SportCompetition after reading
 */
  public static SportCompetition read(JsonNode node, Optional<String> locale) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Built with the entity type read under the name SportCompetition and the caller's locale.
    // This constructor also empties all fourteen optional slots, so any key missing from the node
    // stays empty.
    SportCompetition ret = new SportCompetition<>(IntentUtils.readEntityType(node, "SportCompetition", locale));
    // target is read without a has check, so a node lacking it passes the null from node.get
    // straight to readSlot.
    ret.setTarget(IntentUtils.<String> readSlot(node.get("target"), String.class));
    // Optional keys are read only when present. Jackson's has is also true for a key whose value
    // is an explicit JSON null, so such a key still reaches readSlot and its setter.
    if (node.has("sports")) {
      // Slots differ only in the class given to readSlot: sports, season and duration use Miai
      // types, is_sub_sport uses Boolean, and the rest are plain strings.
      ret.setSports(IntentUtils.<Miai.Sport> readSlot(node.get("sports"), Miai.Sport.class));
    }
    if (node.has("name")) {
      ret.setName(IntentUtils.<String> readSlot(node.get("name"), String.class));
    }
    if (node.has("season")) {
      ret.setSeason(IntentUtils.<Miai.Season> readSlot(node.get("season"), Miai.Season.class));
    }
    if (node.has("stage")) {
      ret.setStage(IntentUtils.<String> readSlot(node.get("stage"), String.class));
    }
    if (node.has("group")) {
      ret.setGroup(IntentUtils.<String> readSlot(node.get("group"), String.class));
    }
    if (node.has("playing_team")) {
      // JSON keys keep the underscore form while setters use camel case, so playing_team maps to
      // setPlayingTeam; sub_sports and is_sub_sport follow the same pattern.
      ret.setPlayingTeam(IntentUtils.<String> readSlot(node.get("playing_team"), String.class));
    }
    if (node.has("player")) {
      ret.setPlayer(IntentUtils.<String> readSlot(node.get("player"), String.class));
    }
    if (node.has("sub_sports")) {
      ret.setSubSports(IntentUtils.<String> readSlot(node.get("sub_sports"), String.class));
    }
    if (node.has("duration")) {
      ret.setDuration(IntentUtils.<Miai.Duration> readSlot(node.get("duration"), Miai.Duration.class));
    }
    if (node.has("medal")) {
      ret.setMedal(IntentUtils.<String> readSlot(node.get("medal"), String.class));
    }
    if (node.has("gender")) {
      ret.setGender(IntentUtils.<String> readSlot(node.get("gender"), String.class));
    }
    if (node.has("length")) {
      ret.setLength(IntentUtils.<String> readSlot(node.get("length"), String.class));
    }
    if (node.has("is_sub_sport")) {
      ret.setIsSubSport(IntentUtils.<Boolean> readSlot(node.get("is_sub_sport"), Boolean.class));
    }
    if (node.has("role")) {
      ret.setRole(IntentUtils.<String> readSlot(node.get("role"), String.class));
    }
    return ret;
  }

  /**
   * Write a SportCompetition object to json object for serialization
   * @param obj SportCompetition object to write
   * @return JSON Object after writing
   */
  public static JsonNode write(SportCompetition obj) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // Output starts from the entity type's own JSON, cast to ObjectNode so keys can be added. The
    // cast needs IntentUtils.writeEntityType to return an object node, or it throws
    // ClassCastException.
    ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
    // Written whether or not target was set. ObjectNode.put with a JsonNode replaces any target
    // key already present in the entity type's JSON.
    ret.put("target", IntentUtils.writeSlot(obj.target));
    // Empty slots add nothing. For example, an object with only name set yields the entity type's
    // keys plus target and name, and nothing for the other thirteen slots.
    if (obj.sports.isPresent()) {
      ret.put("sports", IntentUtils.writeSlot((Slot) obj.sports.get()));
    }
    if (obj.name.isPresent()) {
      ret.put("name", IntentUtils.writeSlot((Slot) obj.name.get()));
    }
    if (obj.season.isPresent()) {
      ret.put("season", IntentUtils.writeSlot((Slot) obj.season.get()));
    }
    if (obj.stage.isPresent()) {
      ret.put("stage", IntentUtils.writeSlot((Slot) obj.stage.get()));
    }
    if (obj.group.isPresent()) {
      ret.put("group", IntentUtils.writeSlot((Slot) obj.group.get()));
    }
    if (obj.playing_team.isPresent()) {
      ret.put("playing_team", IntentUtils.writeSlot((Slot) obj.playing_team.get()));
    }
    if (obj.player.isPresent()) {
      ret.put("player", IntentUtils.writeSlot((Slot) obj.player.get()));
    }
    if (obj.sub_sports.isPresent()) {
      ret.put("sub_sports", IntentUtils.writeSlot((Slot) obj.sub_sports.get()));
    }
    if (obj.duration.isPresent()) {
      ret.put("duration", IntentUtils.writeSlot((Slot) obj.duration.get()));
    }
    if (obj.medal.isPresent()) {
      ret.put("medal", IntentUtils.writeSlot((Slot) obj.medal.get()));
    }
    if (obj.gender.isPresent()) {
      ret.put("gender", IntentUtils.writeSlot((Slot) obj.gender.get()));
    }
    if (obj.length.isPresent()) {
      ret.put("length", IntentUtils.writeSlot((Slot) obj.length.get()));
    }
    if (obj.is_sub_sport.isPresent()) {
      ret.put("is_sub_sport", IntentUtils.writeSlot((Slot) obj.is_sub_sport.get()));
    }
    if (obj.role.isPresent()) {
      ret.put("role", IntentUtils.writeSlot((Slot) obj.role.get()));
    }
    return ret;
  }

  /**
   * Empties every optional slot so getters never return a null Optional, but leaves entity_type
   * and target null until their setters run.
   */
  public SportCompetition() {
    sports = Optional.<Slot<Miai.Sport>> empty();
    name = Optional.<Slot<String>> empty();
    season = Optional.<Slot<Miai.Season>> empty();
    stage = Optional.<Slot<String>> empty();
    group = Optional.<Slot<String>> empty();
    playing_team = Optional.<Slot<String>> empty();
    player = Optional.<Slot<String>> empty();
    sub_sports = Optional.<Slot<String>> empty();
    duration = Optional.<Slot<Miai.Duration>> empty();
    medal = Optional.<Slot<String>> empty();
    gender = Optional.<Slot<String>> empty();
    length = Optional.<Slot<String>> empty();
    is_sub_sport = Optional.<Slot<Boolean>> empty();
    role = Optional.<Slot<String>> empty();
  }

  /**
   * The constructor read uses: it sets the entity type and empties every optional slot, while
   * target stays null until setTarget.
   */
  public SportCompetition(T entity_type) {
    this.sports = Optional.<Slot<Miai.Sport>> empty();
    this.name = Optional.<Slot<String>> empty();
    this.season = Optional.<Slot<Miai.Season>> empty();
    this.stage = Optional.<Slot<String>> empty();
    this.group = Optional.<Slot<String>> empty();
    this.playing_team = Optional.<Slot<String>> empty();
    this.player = Optional.<Slot<String>> empty();
    this.sub_sports = Optional.<Slot<String>> empty();
    this.duration = Optional.<Slot<Miai.Duration>> empty();
    this.medal = Optional.<Slot<String>> empty();
    this.gender = Optional.<Slot<String>> empty();
    this.length = Optional.<Slot<String>> empty();
    this.is_sub_sport = Optional.<Slot<Boolean>> empty();
    this.role = Optional.<Slot<String>> empty();
    this.entity_type = entity_type;
  }

  /**
   * Sets both required members at once, so no further setter is needed before write.
   */
  public SportCompetition(T entity_type, Slot<String> target) {
    this.sports = Optional.<Slot<Miai.Sport>> empty();
    this.name = Optional.<Slot<String>> empty();
    this.season = Optional.<Slot<Miai.Season>> empty();
    this.stage = Optional.<Slot<String>> empty();
    this.group = Optional.<Slot<String>> empty();
    this.playing_team = Optional.<Slot<String>> empty();
    this.player = Optional.<Slot<String>> empty();
    this.sub_sports = Optional.<Slot<String>> empty();
    this.duration = Optional.<Slot<Miai.Duration>> empty();
    this.medal = Optional.<Slot<String>> empty();
    this.gender = Optional.<Slot<String>> empty();
    this.length = Optional.<Slot<String>> empty();
    this.is_sub_sport = Optional.<Slot<Boolean>> empty();
    this.role = Optional.<Slot<String>> empty();
    this.entity_type = entity_type;
    this.target = target;
  }
// getters
  public Optional<Slot<Miai.Duration>> getDuration() {
    // Getters return the stored Optional itself, so an unset slot shows as empty rather than null.
    return duration;
  }

  /**
   * Returns the same value resolveEntityType gives IntentionEntity.
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getGender() {
    return gender;
  }

  public Optional<Slot<String>> getGroup() {
    return group;
  }

  public Optional<Slot<Boolean>> getIsSubSport() {
    return is_sub_sport;
  }

  public Optional<Slot<String>> getLength() {
    return length;
  }

  public Optional<Slot<String>> getMedal() {
    return medal;
  }

  public Optional<Slot<String>> getName() {
    return name;
  }

  public Optional<Slot<String>> getPlayer() {
    return player;
  }

  public Optional<Slot<String>> getPlayingTeam() {
    return playing_team;
  }

  public Optional<Slot<String>> getRole() {
    return role;
  }

  public Optional<Slot<Miai.Season>> getSeason() {
    return season;
  }

  public Optional<Slot<Miai.Sport>> getSports() {
    return sports;
  }

  public Optional<Slot<String>> getStage() {
    return stage;
  }

  public Optional<Slot<String>> getSubSports() {
    return sub_sports;
  }

  @Required
  public Slot<String> getTarget() {
    // May be null when the object came from a constructor that does not take target.
    return target;
  }


//setters
  public SportCompetition setDuration(Slot<Miai.Duration> duration) {
    // Each optional setter wraps its argument with Optional.of and returns this, so calls can
    // chain. No method shown here turns a slot back to empty once it is set.
    this.duration = Optional.<Slot<Miai.Duration>> of(duration);
    return this;
  }

  @Required
  public SportCompetition setEntityType(T entity_type) {
    // Replacing the entity type also changes what resolveEntityType returns and what write uses as
    // the base object.
    this.entity_type = entity_type;
    return this;
  }

  public SportCompetition setGender(Slot<String> gender) {
    this.gender = Optional.<Slot<String>> of(gender);
    return this;
  }

  public SportCompetition setGroup(Slot<String> group) {
    this.group = Optional.<Slot<String>> of(group);
    return this;
  }

  public SportCompetition setIsSubSport(Slot<Boolean> is_sub_sport) {
    this.is_sub_sport = Optional.<Slot<Boolean>> of(is_sub_sport);
    return this;
  }

  public SportCompetition setLength(Slot<String> length) {
    this.length = Optional.<Slot<String>> of(length);
    return this;
  }

  public SportCompetition setMedal(Slot<String> medal) {
    this.medal = Optional.<Slot<String>> of(medal);
    return this;
  }

  public SportCompetition setName(Slot<String> name) {
    this.name = Optional.<Slot<String>> of(name);
    return this;
  }

  public SportCompetition setPlayer(Slot<String> player) {
    this.player = Optional.<Slot<String>> of(player);
    return this;
  }

  public SportCompetition setPlayingTeam(Slot<String> playing_team) {
    this.playing_team = Optional.<Slot<String>> of(playing_team);
    return this;
  }

  public SportCompetition setRole(Slot<String> role) {
    this.role = Optional.<Slot<String>> of(role);
    return this;
  }

  public SportCompetition setSeason(Slot<Miai.Season> season) {
    this.season = Optional.<Slot<Miai.Season>> of(season);
    return this;
  }

  public SportCompetition setSports(Slot<Miai.Sport> sports) {
    this.sports = Optional.<Slot<Miai.Sport>> of(sports);
    return this;
  }

  public SportCompetition setStage(Slot<String> stage) {
    this.stage = Optional.<Slot<String>> of(stage);
    return this;
  }

  public SportCompetition setSubSports(Slot<String> sub_sports) {
    this.sub_sports = Optional.<Slot<String>> of(sub_sports);
    return this;
  }

  @Required
  public SportCompetition setTarget(Slot<String> target) {
    // Stored directly, not wrapped, because target is a required member; the argument is kept
    // exactly as passed.
    this.target = target;
    return this;
  }

// entity types

  /**
  * EntityType definition for lineup
  */
  public static class lineup implements EntityType {
    /**
    * read system definition for lineup
    * @param node The json object to read from
    * @return lineup
    */
    public static lineup read(JsonNode node) {
      // The node is ignored because lineup has no fields; each call returns a new instance.
      return new lineup();
    }

    /**
    * write system definition for lineup
    * @param obj lineup
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(lineup obj) {
      // Nothing to write, so a fresh empty object node is returned; the other four entity types
      // below follow the same read and write pattern.
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
  * EntityType definition for live
  */
  public static class live implements EntityType {
    /**
    * read system definition for live
    * @param node The json object to read from
    * @return live
    */
    public static live read(JsonNode node) {
      return new live();
    }

    /**
    * write system definition for live
    * @param obj live
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(live obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
  * EntityType definition for prediction
  */
  public static class prediction implements EntityType {
    /**
    * read system definition for prediction
    * @param node The json object to read from
    * @return prediction
    */
    public static prediction read(JsonNode node) {
      return new prediction();
    }

    /**
    * write system definition for prediction
    * @param obj prediction
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(prediction obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
  * EntityType definition for result
  */
  public static class result implements EntityType {
    /**
    * read system definition for result
    * @param node The json object to read from
    * @return result
    */
    public static result read(JsonNode node) {
      return new result();
    }

    /**
    * write system definition for result
    * @param obj result
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(result obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
  * EntityType definition for schedule
  */
  public static class schedule implements EntityType {
    /**
    * read system definition for schedule
    * @param node The json object to read from
    * @return schedule
    */
    public static schedule read(JsonNode node) {
      return new schedule();
    }

    /**
    * write system definition for schedule
    * @param obj schedule
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(schedule obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

}
