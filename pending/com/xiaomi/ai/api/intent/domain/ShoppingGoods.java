package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

public class ShoppingGoods<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * name is optional, while entity_type and brand are required and have no default.
   */
  private Optional<Slot<String>> name = Optional.empty();

  @Required
  private T entity_type;

  @Required
  private Slot<String> brand;

  public ShoppingGoods() {

  }

  /**
   * Leaves brand null until setBrand is called.
   */
  public ShoppingGoods(T entity_type) {
    this.entity_type = entity_type;
  }

  public ShoppingGoods(T entity_type, Slot<String> brand) {
    this.entity_type = entity_type;
    this.brand = brand;
  }

  public static ShoppingGoods read(m_2 jsonNode, Optional<String> subIntentStr)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is resolved first, from the node, the name "ShoppingGoods" and the
    // sub-intent string. brand is then read without a guard, and name is read only when its key's
    // guard passes.
    ShoppingGoods shoppingGoods = new ShoppingGoods(IntentUtils.readEntityType(jsonNode, "ShoppingGoods", subIntentStr));
    shoppingGoods.setBrand(IntentUtils.readSlot(jsonNode.t("brand"), String.class));
    if (jsonNode.v("name")) {
      shoppingGoods.setName(IntentUtils.readSlot(jsonNode.t("name"), String.class));
    }

    return shoppingGoods;
  }

  public static m_2 write(ShoppingGoods shoppingGoods) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // brand and name are added to the node produced for the entity type itself, so they sit beside
    // that type's own fields rather than in a nested object. The cast requires writeEntityType to
    // return an r_2 for every entity type used here.
    r_2 objectNode = (r_2) IntentUtils.writeEntityType(shoppingGoods.entity_type);
    objectNode.Q("brand", IntentUtils.writeSlot(shoppingGoods.brand));

    if (shoppingGoods.name.isPresent()) {
      objectNode.Q("name", IntentUtils.writeSlot((Slot) shoppingGoods.name.get()));
    }
    return objectNode;
  }

  @Override
  protected T createEntity() {
    // Returns the stored entity type, which is null unless a constructor or setEntityType supplied
    // one.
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

  public ShoppingGoods setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }


  /**
   * config, evaluation, howBuy, newProd, panicBuying, price and stock carry no fields. Their read
   * ignores the node, and their write always returns a new empty node.
   */
  public static class config implements EntityType {

    public static config read(m_2 jsonNode) {
      config config = new config();
      return config;
    }

    public static r_2 write(config config) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class config

  public static class evaluation implements EntityType {

    public static evaluation read(m_2 jsonNode) {
      evaluation evaluation = new evaluation();
      return evaluation;
    }

    public static r_2 write(evaluation evaluation) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class evaluation

  public static class howBuy implements EntityType {

    public static howBuy read(m_2 jsonNode) {
      howBuy howBuy = new howBuy();
      return howBuy;
    }

    public static r_2 write(howBuy howBuy) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class howBuy

  public static class newProd implements EntityType {

    public static newProd read(m_2 jsonNode) {
      newProd newProd = new newProd();
      return newProd;
    }

    public static r_2 write(newProd newProd) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class newProd

  public static class panicBuying implements EntityType {

    public static panicBuying read(m_2 jsonNode) {
      panicBuying panicBuying = new panicBuying();
      return panicBuying;
    }

    public static r_2 write(panicBuying panicBuying) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class panicBuying

  /**
   * The only field, name, is required. read takes it without a guard and write always emits it.
   */
  public static class parameter implements EntityType {

    @Required
    private Slot<String> name;

    public parameter() {

    }

    public parameter(Slot<String> name) {
      this.name = name;
    }

    public static parameter read(m_2 jsonNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      parameter parameter = new parameter();
      parameter.setName(IntentUtils.readSlot(jsonNode.t("name"), String.class));
      return parameter;
    }

    public static r_2 write(parameter parameter) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.Q("name", IntentUtils.writeSlot(parameter.name));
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

  public static class price implements EntityType {

    public static price read(m_2 jsonNode) {
      price price = new price();
      return price;
    }

    public static r_2 write(price price) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class price

  /**
   * Both names are required. read takes both keys without a guard, and write always emits both.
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

    public static review read(m_2 jsonNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      review review = new review();
      review.setSourceName(IntentUtils.readSlot(jsonNode.t("source_name"), String.class));
      review.setObjectName(IntentUtils.readSlot(jsonNode.t("object_name"), String.class));
      return review;
    }

    public static r_2 write(review review) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.Q("source_name", IntentUtils.writeSlot(review.source_name));
      objectNode.Q("object_name", IntentUtils.writeSlot(review.object_name));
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

  public static class stock implements EntityType {

    public static stock read(m_2 jsonNode) {
      stock stock = new stock();
      return stock;
    }

    public static r_2 write(stock stock) {
      r_2 objectNode = IntentUtils.objectMapper.t();
      return objectNode;
    }
  } // static class stock
}
