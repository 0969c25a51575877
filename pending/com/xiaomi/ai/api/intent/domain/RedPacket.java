package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import n1.r_2;

import u0.i_2;

import com.xiaomi.common.Optional;

/**
 * Besides the required entity type there are two optional slots, source and received, each written
 * only when set.
 */
public class RedPacket<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<RedPacketSource>> source = Optional.empty();

  private Optional<Slot<Boolean>> received = Optional.empty();
  @Required private T entity_type;

  public RedPacket() {}

  public static RedPacket read(m_2 node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is read first. The optional slots are added to it only when their guard
    // holds.
    RedPacket t = new RedPacket<>(IntentUtils.readEntityType(node, "RedPacket", fieldName));
    if (node.v("source")) {
      t.setSource(IntentUtils.readSlot(node.t("source"), RedPacketSource.class));
    }
    if (node.v("received")) {
      t.setReceived(IntentUtils.readSlot(node.t("received"), Boolean.class));
    }
    return t;
  }

  public static m_2 write(RedPacket value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    r_2 node = (r_2) IntentUtils.writeEntityType(value.entity_type);
    if (value.source.isPresent()) {
      // The raw RedPacket parameter erases the field types, so get() yields Object and the cast to
      // Slot is needed for writeSlot.
      node.Q("source", IntentUtils.writeSlot((Slot) value.source.get()));
    }
    if (value.received.isPresent()) {
      node.Q("received", IntentUtils.writeSlot((Slot) value.received.get()));
    }
    return node;
  }

  public RedPacket(T entity_type) {
    this.entity_type = entity_type;
  }

  public enum RedPacketSource {
    @i_2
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
      for (RedPacketSource t : values()) {
        if (t.name.equals(name)) {
          return t;
        }
      }
      // With two constants this always yields Wechat. find therefore never returns null, even for
      // a null name, since equals(null) is false.
      return values().length > 0 ? values()[0] : null;
    }

    public static RedPacketSource read(final String value) {
      return find(value);
    }

    public static String write(final RedPacketSource value) {
      // Throws NullPointerException for a null value. Reading back a written name yields the same
      // constant.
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
   * sum and number carry no fields. read ignores the node, and write adds nothing.
   */
  public static class sum implements EntityType {

    public static sum read(final m_2 node) {
      final sum intent = new sum();

      return intent;
    }

    public static r_2 write(final sum value) {
      final r_2 node = IntentUtils.objectMapper.t();

      return node;
    }
  }

  public static class number implements EntityType {

    public static number read(final m_2 node) {
      final number intent = new number();

      return intent;
    }

    public static r_2 write(final number value) {
      final r_2 node = IntentUtils.objectMapper.t();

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
