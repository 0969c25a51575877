/*
 * Holds a handedness intent entity with one optional slot whose value is the nested Handedness
 * enum. Its entity type is always a fresh general instance rather than one read from JSON. read
 * fills the slot only when the key is present, and write emits it only when it is set.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class SportHandedness<T extends EntityType> extends IntentionEntity<T, general> {

  // Field definition
  private Optional<Slot<Handedness>> handedness;

  @Override
  protected T resolveEntityType() {
    // Each call builds a new general cast to T, so the entity type never depends on the JSON or
    // the locale.
    return (T) new general();
  }

// basic methods

/**
 * Read a SportHandedness object from a raw json node
 * @param node The json object to read from
 * @return SportHandedness after reading
 */
  public static SportHandedness read(JsonNode node, Optional<String> locale) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Uses the no-argument constructor, which empties handedness; read takes no entity type from
    // the node.
    SportHandedness ret = new SportHandedness<>();
    if (node.has("handedness")) {
      ret.setHandedness(IntentUtils.<Handedness> readSlot(node.get("handedness"), Handedness.class));
    }
    return ret;
  }

  /**
   * Write a SportHandedness object to json object for serialization
   * @param obj SportHandedness object to write
   * @return JSON Object after writing
   */
  public static JsonNode write(SportHandedness obj) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // Starts from an empty object node, since the fixed entity type adds nothing to the output.
    ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
    if (obj.handedness.isPresent()) {
      ret.put("handedness", IntentUtils.writeSlot((Slot) obj.handedness.get()));
    }
    return ret;
  }

  public SportHandedness() {
    handedness = Optional.<Slot<Handedness>> empty();
  }

// getters
  public Optional<Slot<Handedness>> getHandedness() {
    return handedness;
  }


//setters
  public SportHandedness setHandedness(Slot<Handedness> handedness) {
    this.handedness = Optional.<Slot<Handedness>> of(handedness);
    return this;
  }



  public enum Handedness {
    /**
     * Left is marked as the default Jackson falls back to for unknown enum values when that
     * deserialization feature is on.
     */
    @JsonEnumDefaultValue
    Left(1, "Left"),
    Right(2, "Right"),;

    private int id;
    private String name;

    Handedness(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static Handedness find(String name) {
      for (Handedness value : values()) {
        if (value.name.equals(name)) {
          return value;
        }
      }
      // An unmatched or null name returns the first constant. Matching is case-sensitive, so
      // find("Right") gives Right, while find("right") and find(null) both give Left.
      return values().length > 0 ? values()[0] : null;
    }

    public static Handedness read(String name) {
      return find(name);
    }

    public static String write(Handedness value) {
      // Writes the name string that find matches, so read(write(x)) returns x for both constants.
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

  }
}
