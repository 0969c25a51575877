/*
 * Describes a red-packet intention with an entity type T (sum or number) and two optional
 * top-level slots, the packet source and whether it was received. read first builds the entity
 * type through IntentUtils.readEntityType and then adds each optional slot only if its key is in
 * the same node. write starts from the node that writeEntityType returns and adds the optional
 * keys onto it. Sources go to and from JSON by their lowercase or mixed-case wire name, not by the
 * Java constant name.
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

public class RedPacket<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<RedPacketSource>> source = Optional.empty();

  private Optional<Slot<Boolean>> received = Optional.empty();
  @Required private T entity_type;

  public RedPacket() {}

  public static RedPacket read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is resolved first; the optional keys are then read from the same node, so
    // they sit beside the entity type's own fields.
    RedPacket t = new RedPacket<>(IntentUtils.readEntityType(node, "RedPacket", fieldName));
    if (node.has("source")) {
      t.setSource(IntentUtils.readSlot(node.get("source"), RedPacketSource.class));
    }
    if (node.has("received")) {
      t.setReceived(IntentUtils.readSlot(node.get("received"), Boolean.class));
    }
    return t;
  }

  public static JsonNode write(RedPacket value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // ObjectNode.set replaces any same-named key that writeEntityType produced. value is the raw
    // type, so Optional.get() yields Object and the (Slot) casts are needed.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    if (value.source.isPresent()) {
      node.set("source", IntentUtils.writeSlot((Slot) value.source.get()));
    }
    if (value.received.isPresent()) {
      node.set("received", IntentUtils.writeSlot((Slot) value.received.get()));
    }
    return node;
  }

  public RedPacket(T entity_type) {
    this.entity_type = entity_type;
  }

  public enum RedPacketSource {
    @JsonEnumDefaultValue
    Wechat(1, "wechat"),
    QQ(2, "QQ");

    private int id;
    private String name;

    RedPacketSource(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /** Unknown names fall back to the first constant. */
    public static RedPacketSource find(String name) {
      // Matching uses String.equals on the wire name, so it is exact and case-sensitive. "QQ"
      // finds QQ, while "qq", "Wechat" or null all fall back to Wechat.
      for (RedPacketSource t : values()) {
        if (t.name.equals(name)) {
          return t;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static RedPacketSource read(final String value) {
      return find(value);
    }

    public static String write(final RedPacketSource value) {
      // Writes the wire name, so Wechat becomes "wechat", which find maps back to Wechat. A null
      // value throws NullPointerException.
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public static class sum implements EntityType {

    /**
     * Carries no fields: read ignores the node and write returns an empty object, so the class
     * itself is all the entity conveys.
     */
    public static sum read(final JsonNode node) {
      final sum intent = new sum();

      return intent;
    }

    public static ObjectNode write(final sum value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class number implements EntityType {

    public static number read(final JsonNode node) {
      final number intent = new number();

      return intent;
    }

    public static ObjectNode write(final number value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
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

  public Optional<Slot<Boolean>> getReceived() {
    return received;
  }

  public Optional<Slot<RedPacketSource>> getSource() {
    return source;
  }

  @Required
  public RedPacket setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public RedPacket setReceived(final Slot<Boolean> received) {
    this.received = Optional.of(received);
    return this;
  }

  public RedPacket setSource(final Slot<RedPacketSource> source) {
    this.source = Optional.of(source);
    return this;
  }
}
