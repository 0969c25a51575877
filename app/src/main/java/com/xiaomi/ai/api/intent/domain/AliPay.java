/*
 * Represents an intent whose only data is its entity type; AliPay itself holds no slots. read
 * resolves the type through IntentUtils.readEntityType with this domain's name and wraps it, and
 * write returns exactly the node that writeEntityType builds for that type. The nested EntityType
 * classes each hold a single optional slot and share one pattern: read sets the slot only when its
 * key exists, and write adds the key only when the slot is present.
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

/**
 * With no fields besides entity_type, the whole JSON form of an instance is that of its entity
 * type.
 */
public class AliPay<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * With no "feed_chicken" key, read yields an object whose slot is Optional.empty(), and write
   * then produces an empty object {}.
   */
  public static class antFarm implements EntityType {

    private Optional<Slot<Boolean>> feed_chicken = Optional.empty();

    public static antFarm read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      antFarm entity = new antFarm();
      // has is also true for an explicit JSON null, so {"feed_chicken": null} still calls readSlot
      // and sets the slot.
      if (node.has("feed_chicken")) {
        entity.setFeedChicken(IntentUtils.readSlot(node.get("feed_chicken"), Boolean.class));
      }
      return entity;
    }

    public static ObjectNode write(antFarm entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.feed_chicken.isPresent()) {
        node.put("feed_chicken", IntentUtils.writeSlot(entity.feed_chicken.get()));
      }
      return node;
    }

    public Optional<Slot<Boolean>> getFeedChicken() {
      return feed_chicken;
    }

    public antFarm setFeedChicken(Slot<Boolean> feed_chicken) {
      this.feed_chicken = Optional.of(feed_chicken);
      return this;
    }

    public antFarm() {
    }
  }

  /**
   * Same shape as antFarm, keyed on "collect_energy".
   */
  public static class antForest implements EntityType {

    private Optional<Slot<Boolean>> collect_energy = Optional.empty();

    public static antForest read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      antForest entity = new antForest();
      if (node.has("collect_energy")) {
        entity.setCollectEnergy(IntentUtils.readSlot(node.get("collect_energy"), Boolean.class));
      }
      return entity;
    }

    public static ObjectNode write(antForest entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.collect_energy.isPresent()) {
        node.put("collect_energy", IntentUtils.writeSlot(entity.collect_energy.get()));
      }
      return node;
    }

    public Optional<Slot<Boolean>> getCollectEnergy() {
      return collect_energy;
    }

    public antForest setCollectEnergy(Slot<Boolean> collect_energy) {
      this.collect_energy = Optional.of(collect_energy);
      return this;
    }

    public antForest() {
    }
  }

  /**
   * The key "name" must match between read and write; renaming it in only one of them drops the
   * value on a round trip.
   */
  public static class page implements EntityType {

    private Optional<Slot<String>> name = Optional.empty();

    public static page read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      page entity = new page();
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      return entity;
    }

    public static ObjectNode write(page entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return node;
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    public page setName(Slot<String> name) {
      this.name = Optional.of(name);
      return this;
    }

    public page() {
    }
  }

  /**
   * Same shape as page, keyed on "keyword".
   */
  public static class search implements EntityType {

    private Optional<Slot<String>> keyword = Optional.empty();

    public static search read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      search entity = new search();
      if (node.has("keyword")) {
        entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
      }
      return entity;
    }

    public static ObjectNode write(search entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.keyword.isPresent()) {
        node.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
      }
      return node;
    }

    public Optional<Slot<String>> getKeyword() {
      return keyword;
    }

    public search setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
    }

    public search() {
    }
  }

  /**
   * Of the nested types, this one alone has a numeric slot, read with Double.class as its target
   * type.
   */
  public static class transfer implements EntityType {

    private Optional<Slot<Double>> amount = Optional.empty();

    public static transfer read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      transfer entity = new transfer();
      if (node.has("amount")) {
        entity.setAmount(IntentUtils.readSlot(node.get("amount"), Double.class));
      }
      return entity;
    }

    public static ObjectNode write(transfer entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.amount.isPresent()) {
        node.put("amount", IntentUtils.writeSlot(entity.amount.get()));
      }
      return node;
    }

    public Optional<Slot<Double>> getAmount() {
      return amount;
    }

    public transfer setAmount(Slot<Double> amount) {
      this.amount = Optional.of(amount);
      return this;
    }

    public transfer() {
    }
  }

  /**
   * Leaves entity_type null; read uses the one-argument constructor instead.
   */
  public AliPay() {
  }

  public static AliPay read(JsonNode node,
      Optional<String> outerDomain)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The domain name string and the unchanged outerDomain are all that readEntityType receives
    // here.
    EntityType entityType = IntentUtils.readEntityType(node, "AliPay", outerDomain);
    AliPay pay = new AliPay(entityType);

    // No slot keys are read at this level, so any data belongs to the entity type that
    // readEntityType returned.
    return pay;
  }

  public static JsonNode write(AliPay pay)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Relies on writeEntityType returning an ObjectNode; any other node type makes this cast throw
    // ClassCastException.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(pay.entity_type);

    return node;
  }

  public AliPay(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Supplies the stored entity type to the base class; it is the same value that getEntityType
   * returns.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Replacing the entity type replaces everything write will emit, because the instance has no
   * other data.
   */
  @Required
  public AliPay setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
