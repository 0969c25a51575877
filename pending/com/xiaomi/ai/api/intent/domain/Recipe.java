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

import com.xiaomi.common.Optional;

/**
 * Intention with one required entity type. read and write pass the whole payload through that
 * type.
 */
public class Recipe<T extends EntityType> extends IntentionEntity<T, general> {
  @Required private T entity_type;

  public Recipe() {}

  public Recipe(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Recipe read(m_2 node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new Recipe<>(IntentUtils.readEntityType(node, "Recipe", fieldName));
  }

  public static m_2 write(Recipe value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast throws ClassCastException at run time if the writer returns another node type.
    return (r_2) IntentUtils.writeEntityType(value.entity_type);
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

  /**
   * style, tag and ingredient each carry a required string slot under "name". Only tag adds a
   * second, optional slot.
   */
  public static class style implements EntityType {

    @Required private Slot<String> name;

    public style(final Slot<String> name) {
      this.name = name;
    }

    public static style read(final m_2 node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final style intent = new style();

      intent.setName(IntentUtils.readSlot(node.t("name"), String.class));
      return intent;
    }

    public static r_2 write(final style value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final r_2 node = IntentUtils.objectMapper.t();

      node.Q("name", IntentUtils.writeSlot(value.name));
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
     * Starts empty rather than null, so write and getType can test isPresent without a null check.
     */
    private Optional<Slot<String>> type = Optional.empty();

    public tag() {}

    public static tag read(final m_2 node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final tag intent = new tag();

      // name is read unconditionally, before the optional type slot.
      intent.setName(IntentUtils.readSlot(node.t("name"), String.class));
      // The type slot is optional and only read when the field is present
      if (node.v("type")) {
        intent.setType(IntentUtils.readSlot(node.t("type"), String.class));
      }
      return intent;
    }

    public static r_2 write(final tag value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final r_2 node = IntentUtils.objectMapper.t();

      node.Q("name", IntentUtils.writeSlot(value.name));
      // An unset type writes no "type" key. A tag read without a type therefore writes back
      // without one.
      if (value.type.isPresent()) {
        node.Q("type", IntentUtils.writeSlot(value.type.get()));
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

    /**
     * No setter clears type, so once it is set it stays present.
     */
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

    public static ingredient read(final m_2 node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ingredient intent = new ingredient();

      intent.setName(IntentUtils.readSlot(node.t("name"), String.class));
      return intent;
    }

    public static r_2 write(final ingredient value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final r_2 node = IntentUtils.objectMapper.t();

      node.Q("name", IntentUtils.writeSlot(value.name));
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
