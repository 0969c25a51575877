/*
 * Models a recipe intention whose generic parameter T picks which recipe entity is meant: a style,
 * a tag or an ingredient. The static read builds the entity type through
 * IntentUtils.readEntityType with the literal "Recipe" and the optional field name. The static
 * write serialises the stored entity type through IntentUtils.writeEntityType. Each nested type
 * has a static read/write pair that maps its slots to JSON object keys and back. The only optional
 * key is the tag's "type", which is read and written only when present.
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

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class Recipe<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Required by annotation but not enforced here: the no-arg constructor leaves it null until
   * setEntityType is called.
   */
  @Required private T entity_type;

  public Recipe() {}

  public Recipe(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Recipe read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The name string must match what IntentUtils.readEntityType expects for this intention;
    // renaming the class does not change it.
    return new Recipe<>(IntentUtils.readEntityType(node, "Recipe", fieldName));
  }

  public static JsonNode write(Recipe value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Casting to ObjectNode assumes writeEntityType builds an object node, and fails with
    // ClassCastException otherwise.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Recipe setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class style implements EntityType {

    @Required private Slot<String> name;

    public style(final Slot<String> name) {
      this.name = name;
    }

    public static style read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final style intent = new style();

      // Required, so it is read without checking has(); a missing "name" key reaches readSlot as
      // null.
      intent.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return intent;
    }

    public static ObjectNode write(final style value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // The key written here must match the key read in read, or a write-then-read round trip
      // loses the name.
      node.set("name", IntentUtils.writeSlot(value.name));
      return node;
    }

    public style() {}

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public style setName(final Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  public static class tag implements EntityType {

    @Required private Slot<String> name;
    /**
     * Starts empty, and only setType fills it, wrapping the slot with Optional.of. No method here
     * clears it again, so a tag that has a type keeps one.
     */
    private Optional<Slot<String>> type = Optional.empty();

    public tag() {}

    public static tag read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final tag intent = new tag();

      intent.setName(IntentUtils.readSlot(node.get("name"), String.class));
      // The type slot is optional and only read when the field is present
      if (node.has("type")) {
        intent.setType(IntentUtils.readSlot(node.get("type"), String.class));
      }
      return intent;
    }

    public static ObjectNode write(final tag value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.set("name", IntentUtils.writeSlot(value.name));
      // Emits "type" only when present, so {"name":…} written and read back stays without a type
      // key rather than gaining an empty one.
      if (value.type.isPresent()) {
        node.set("type", IntentUtils.writeSlot(value.type.get()));
      }
      return node;
    }

    public tag(final Slot<String> name) {
      this.name = name;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    public Optional<Slot<String>> getType() {
      return type;
    }

    @Required
    public tag setName(final Slot<String> name) {
      this.name = name;
      return this;
    }

    public tag setType(final Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }
  }

  public static class ingredient implements EntityType {

    @Required private Slot<String> name;

    public ingredient(final Slot<String> name) {
      this.name = name;
    }

    public static ingredient read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ingredient intent = new ingredient();

      // Reads the same required "name" shape as style; the separate class is the only thing that
      // tells the two entities apart.
      intent.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return intent;
    }

    public static ObjectNode write(final ingredient value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.set("name", IntentUtils.writeSlot(value.name));
      return node;
    }

    public ingredient() {}

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public ingredient setName(final Slot<String> name) {
      this.name = name;
      return this;
    }
  }
}
