/*
 * Holds a video-game intent entity with a required entity-type variant and an optional name slot,
 * converted to and from Jackson JSON trees. read gets the variant through
 * IntentUtils.readEntityType with the name "VideoGame" and sets name only when that key exists.
 * write starts from the entity-type node and adds "name" only when present. The variants are
 * category, which carries its own required name slot, and strategy, which carries nothing and
 * writes an empty object.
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

public class VideoGame<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * resolveEntityType returns this field unchanged, so it is null after the no-argument
   * constructor until setEntityType is called.
   */
  @Required
  private T entity_type;

  private Optional<Slot<String>> name = Optional.empty();

  public VideoGame() {
  }

  public VideoGame(T entity_type) {
    this.entity_type = entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public VideoGame setEntityType(T value) {
    entity_type = value;
    return this;
  }

  /** 问句中的游戏具体名称，不包含“推荐”等槽位以外的词 */
  public Optional<Slot<String>> getName() {
    return name;
  }

  /** 问句中的游戏具体名称，不包含“推荐”等槽位以外的词 */
  public VideoGame setName(Slot<String> name) {
    this.name = Optional.of(name);
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Variant with its own required name slot under the "name" key, separate from the outer optional
   * name field.
   */
  public static class category implements EntityType {

    @Required
    private Slot<String> name;

    public category() {
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public category setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public static category read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      category entity_type = new category();
      // Jackson's get yields null for a missing "name" key, and that null goes straight to
      // readSlot.
      entity_type.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
      return entity_type;
    }

    public static ObjectNode write(category value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.set("name", IntentUtils.<String>writeSlot(value.name));
      return node;
    }

    public category(Slot<String> name) {
      this.name = name;
    }
  }

  /**
   * Marker variant: read ignores its node and write returns an empty object, so only the variant's
   * identity is kept.
   */
  public static class strategy implements EntityType {
    public static strategy read(JsonNode node) {
      return new strategy();
    }

    public static ObjectNode write(strategy value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static VideoGame read(JsonNode node, Optional<String> extraBizTypeName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The raw result of readEntityType becomes the entity type through the one-argument
    // constructor; the warning suppression covers this raw use.
    VideoGame ret = new VideoGame(IntentUtils
        .readEntityType(node, "VideoGame", extraBizTypeName));
    if (node.has("name")) {
      ret.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
    }

    return ret;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static JsonNode write(VideoGame value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    // Because value is a raw VideoGame, value.name.get() returns Object, so the (Slot) cast is
    // needed before writeSlot.
    if (value.name.isPresent()) {
      node.set("name", IntentUtils.<String>writeSlot((Slot) value.name.get()));
    }

    return node;
  }
}
