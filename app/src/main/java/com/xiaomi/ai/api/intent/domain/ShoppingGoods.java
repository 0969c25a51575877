/*
 * Holds a shopping-goods request made of an entity type chosen per request, plus a required brand
 * slot and an optional name slot, and converts it to and from a Jackson tree. read first obtains
 * the entity type from IntentUtils.readEntityType, the only step here that uses subIntentStr, then
 * reads brand and, if its key is present, name. write starts from the node written for the entity
 * type and adds brand and name to it. The nested EntityType classes are the possible entity types;
 * most carry no fields, while parameter and review hold required string slots.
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

public class ShoppingGoods<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<String>> name = Optional.empty();

  /**
   * Returned by resolveEntityType and getEntityType; the no-argument constructor leaves it null
   * until setEntityType runs.
   */
  @Required
  private T entity_type;

  /**
   * Read from the brand key without a has check and written without a presence check, unlike name.
   */
  @Required
  private Slot<String> brand;

  public ShoppingGoods() {

  }

  public ShoppingGoods(T entity_type) {
    this.entity_type = entity_type;
  }

  public ShoppingGoods(T entity_type, Slot<String> brand) {
    this.entity_type = entity_type;
    this.brand = brand;
  }

  public static ShoppingGoods read(JsonNode jsonNode, Optional<String> subIntentStr)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is read first because it goes into the constructor; the key "ShoppingGoods"
    // and subIntentStr are passed on to readEntityType.
    ShoppingGoods shoppingGoods = new ShoppingGoods(IntentUtils.readEntityType(jsonNode, "ShoppingGoods", subIntentStr));
    shoppingGoods.setBrand(IntentUtils.readSlot(jsonNode.get("brand"), String.class));
    if (jsonNode.has("name")) {
      shoppingGoods.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
    }

    return shoppingGoods;
  }

  public static JsonNode write(ShoppingGoods shoppingGoods) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // brand and name are added to the node produced for the entity type itself, so they sit beside
    // that type's own fields rather than in a nested object. The cast requires writeEntityType to
    // return an ObjectNode for every entity type used here.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(shoppingGoods.entity_type);
    // Added even when brand was never set, since there is no isPresent guard here.
    objectNode.set("brand", IntentUtils.writeSlot(shoppingGoods.brand));

    // name is optional, so it is added only when present; the raw parameter type is why get() is
    // cast to Slot.
    if (shoppingGoods.name.isPresent()) {
      objectNode.set("name", IntentUtils.writeSlot((Slot) shoppingGoods.name.get()));
    }
    return objectNode;
  }

  @Override
  protected T resolveEntityType() {
    // Unlike the slot-less intents, this returns the stored entity type, so it reflects what read,
    // a constructor or setEntityType put there.
    return entity_type;
  }

  @Required
  public Slot<String> getBrand() {
    return brand;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getName() {
    return name;
  }

  /**
   * 品牌
   */
  @Required
  public ShoppingGoods setBrand(Slot<String> brand) {
    this.brand = brand;
    return this;
  }

  /**
   * EntityType
   */
  @Required
  public ShoppingGoods setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Only this setter wraps its argument in an Optional; setBrand and setEntityType store the value
   * directly.
   */
  public ShoppingGoods setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }


  /**
   * config and the other field-less entity types below ignore the node in read and give an empty
   * object node from write, so they differ only in their class.
   */
  public static class config implements EntityType {

    public static config read(JsonNode jsonNode) {
      config config = new config();
      return config;
    }

    public static ObjectNode write(config config) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class config

  public static class evaluation implements EntityType {

    public static evaluation read(JsonNode jsonNode) {
      evaluation evaluation = new evaluation();
      return evaluation;
    }

    public static ObjectNode write(evaluation evaluation) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class evaluation

  public static class howBuy implements EntityType {

    public static howBuy read(JsonNode jsonNode) {
      howBuy howBuy = new howBuy();
      return howBuy;
    }

    public static ObjectNode write(howBuy howBuy) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class howBuy

  public static class newProd implements EntityType {

    public static newProd read(JsonNode jsonNode) {
      newProd newProd = new newProd();
      return newProd;
    }

    public static ObjectNode write(newProd newProd) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class newProd

  public static class panicBuying implements EntityType {

    public static panicBuying read(JsonNode jsonNode) {
      panicBuying panicBuying = new panicBuying();
      return panicBuying;
    }

    public static ObjectNode write(panicBuying panicBuying) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class panicBuying

  /**
   * The entity type that names a parameter: read takes the name key with no has check and write
   * always sets name, so the written node holds exactly one key.
   */
  public static class parameter implements EntityType {

    @Required
    private Slot<String> name;

    public parameter() {

    }

    public parameter(Slot<String> name) {
      this.name = name;
    }

    public static parameter read(JsonNode jsonNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      parameter parameter = new parameter();
      parameter.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
      return parameter;
    }

    public static ObjectNode write(parameter parameter) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.set("name", IntentUtils.writeSlot(parameter.name));
      return objectNode;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * 参数名
     */
    @Required
    public parameter setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  } // static class parameter

  /**
   * No fields, so a written price is an empty object and nothing in the node reaches the new
   * instance.
   */
  public static class price implements EntityType {

    public static price read(JsonNode jsonNode) {
      price price = new price();
      return price;
    }

    public static ObjectNode write(price price) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class price

  /**
   * Holds two required string slots; read and write handle source_name then object_name, each
   * without a presence check, so the written node has both keys on every call.
   */
  public static class review implements EntityType {

    @Required
    private Slot<String> source_name;

    @Required
    private Slot<String> object_name;

    public review() {

    }

    public review(Slot<String> source_name, Slot<String> object_name) {
      this.source_name = source_name;
      this.object_name = object_name;
    }

    public static review read(JsonNode jsonNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      review review = new review();
      review.setSourceName(IntentUtils.readSlot(jsonNode.get("source_name"), String.class));
      review.setObjectName(IntentUtils.readSlot(jsonNode.get("object_name"), String.class));
      return review;
    }

    public static ObjectNode write(review review) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.set("source_name", IntentUtils.writeSlot(review.source_name));
      objectNode.set("object_name", IntentUtils.writeSlot(review.object_name));
      return objectNode;
    }

    @Required
    public Slot<String> getObjectName() {
      return object_name;
    }

    @Required
    public Slot<String> getSourceName() {
      return source_name;
    }

    /**
     * 用什么名称来称呼用户的评价
     */
    @Required
    public review setObjectName(Slot<String> object_name) {
      this.object_name = object_name;
      return this;
    }

    /**
     * 用户的评价内容是来自什么
     */
    @Required
    public review setSourceName(Slot<String> source_name) {
      this.source_name = source_name;
      return this;
    }
  } // static class review

  /**
   * Field-less like config: read returns a new stock whatever the node holds, and write returns an
   * empty object node.
   */
  public static class stock implements EntityType {

    public static stock read(JsonNode jsonNode) {
      stock stock = new stock();
      return stock;
    }

    public static ObjectNode write(stock stock) {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      return objectNode;
    }
  } // static class stock
}
