/*
 * Maps the OnlineDoctor intent to and from a JSON object that carries one slot, disease_name,
 * marked required. read fills that slot of an empty instance from the root's disease_name key.
 * write puts the slot back under the same key in a new ObjectNode from IntentUtils.objectMapper.
 * resolveEntityType builds a new general on every call, and read ignores actualEntityGroupName, so
 * entity-group data plays no part in either direction.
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
 * 意图实体类.
 * <p>
 * 意图名称: OnlineDoctor(在线问诊)
 */
public class OnlineDoctor<T extends EntityType> extends IntentionEntity<T, general> {
  // 槽位disease_name(疾病)，是否必传参数true
  @Required private Slot<String> disease_name;

  public OnlineDoctor() {
    super();
  }

  /**
   * read() 函数用于将json节点转化为意图实体对象.
   */
  public static OnlineDoctor read(JsonNode root, Optional<String> actualEntityGroupName) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    OnlineDoctor instance = new OnlineDoctor();
    // No has check guards this required key; Jackson's get returns null for an absent key, and
    // that null goes straight to readSlot.
    JsonNode disease_nameNode = root.get("disease_name");
    Slot<String> disease_name = IntentUtils.readSlot(disease_nameNode, String.class);
    instance.setDiseaseName(disease_name);

    return instance;
  }

  /**
   * write() 函数用于将意图实体对象转化为json节点
   */
  public static JsonNode write(OnlineDoctor onlineDoctor) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    result.set("disease_name", IntentUtils.writeSlot(onlineDoctor.disease_name));
    return result;
  }

  /**
   * 构造意图的时候, 必须传入的参数
   */
  public OnlineDoctor(Slot<String> disease_name) {
    this.disease_name = disease_name;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  /**
   * itemName: 疾病
   */
  @Required
  public Slot<String> getDiseaseName() {
    return disease_name;
  }

  /**
   * itemName: 疾病
   */
  @Required
  public OnlineDoctor setDiseaseName(Slot<String> disease_name) {
    this.disease_name = disease_name;
    return this;
  }
}
