/*
 * Models a red-packet helper intention whose entity type T names the helper screen or feature in
 * question. Six nested types are empty markers, and function carries one enum slot. The static
 * read builds the entity type through IntentUtils.readEntityType with the literal
 * "RedPacketHelper". The static write serialises it through IntentUtils.writeEntityType.
 * RPHelperFunction maps between its wire names and constants, and function uses it through a Slot
 * read by enum class.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import com.xiaomi.common.Optional;

public class RedPacketHelper<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Null after the no-arg constructor until setEntityType runs, and resolveEntityType returns
   * whatever is stored.
   */
  @Required private T entity_type;

  public RedPacketHelper() {}

  public RedPacketHelper(T entity_type) {
    this.entity_type = entity_type;
  }

  public static RedPacketHelper read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The literal must stay in step with the name IntentUtils.readEntityType looks up; it is not
    // derived from the class.
    return new RedPacketHelper<>(IntentUtils.readEntityType(node, "RedPacketHelper", fieldName));
  }

  public static JsonNode write(RedPacketHelper value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Requires writeEntityType to produce an ObjectNode, or the cast throws ClassCastException.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
  }

  public enum RPHelperFunction {
    /**
     * Jackson uses this constant for unknown input only when its
     * read-unknown-enum-values-using-default feature is on; the find method below applies the same
     * fallback by hand.
     */
    @JsonEnumDefaultValue
    FromWhoGetMost(1, "FromWhoGetMost"),
    WhichGroupSendMost(2, "WhichGroupSendMost");

    private int id;
    private String name;

    RPHelperFunction(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /** Unknown names fall back to the first constant. */
    public static RPHelperFunction find(String name) {
      // Exact, case-sensitive match on the wire name, which here equals the constant name.
      // "WhichGroupSendMost" finds that constant, while "whichgroupsendmost" falls back to
      // FromWhoGetMost.
      for (RPHelperFunction t : values()) {
        if (t.name.equals(name)) {
          return t;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static RPHelperFunction read(final String value) {
      return find(value);
    }

    public static String write(final RPHelperFunction value) {
      // Emits the wire name that find accepts, so write then read returns the same constant.
      // Passing null throws NullPointerException.
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public static class suspensionWindow implements EntityType {

    /**
     * A marker with no state: read ignores its node and write yields an empty object, like the
     * other empty helper types here.
     */
    public static suspensionWindow read(final JsonNode node) {
      final suspensionWindow intent = new suspensionWindow();

      return intent;
    }

    public static ObjectNode write(final suspensionWindow value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class quickPattern implements EntityType {

    public static quickPattern read(final JsonNode node) {
      final quickPattern intent = new quickPattern();

      return intent;
    }

    public static ObjectNode write(final quickPattern value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class notification implements EntityType {

    public static notification read(final JsonNode node) {
      final notification intent = new notification();

      return intent;
    }

    public static ObjectNode write(final notification value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class info implements EntityType {

    public static info read(final JsonNode node) {
      final info intent = new info();

      return intent;
    }

    public static ObjectNode write(final info value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class moreSetting implements EntityType {

    public static moreSetting read(final JsonNode node) {
      final moreSetting intent = new moreSetting();

      return intent;
    }

    public static ObjectNode write(final moreSetting value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class function implements EntityType {

    @Required private Slot<RPHelperFunction> type;

    public function(final Slot<RPHelperFunction> type) {
      this.type = type;
    }

    public static function read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final function intent = new function();

      // Required, so it is read without a has() check. Passing RPHelperFunction.class lets
      // readSlot type the slot's value as this enum.
      intent.setType(IntentUtils.readSlot(node.get("type"), RPHelperFunction.class));
      return intent;
    }

    public static ObjectNode write(final function value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // Key "type" matches the one read above, keeping write-then-read symmetric.
      node.set("type", IntentUtils.writeSlot(value.type));
      return node;
    }

    public function() {}

    @Required
    public Slot<RPHelperFunction> getType() {
      return type;
    }

    @Required
    public function setType(final Slot<RPHelperFunction> type) {
      this.type = type;
      return this;
    }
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
  public RedPacketHelper setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
