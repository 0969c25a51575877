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

/**
 * 意图实体类.
 * <p>
 * 意图名称: OpenIntent
 */
public class OpenIntent<T extends EntityType> extends IntentionEntity<T, general> {
  // 槽位keyword(关键词)，是否必传参数false
  private Optional<Slot<String>> keyword = Optional.empty();

  /**
   * read() 函数用于将json节点转化为意图实体对象.
   */
  public static OpenIntent read(JsonNode root, Optional<String> actualEntityGroupName) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // This intent has no required slot and ignores actualEntityGroupName; keyword is set only when
    // root.has passes for it.
    OpenIntent instance = new OpenIntent();
    if (root.has("keyword")) {
      JsonNode keywordNode = root.get("keyword");
      Slot<String> keyword = IntentUtils.readSlot(keywordNode, String.class);
      instance.setKeyword(keyword);
    }

    return instance;
  }

  /**
   * write() 函数用于将意图实体对象转化为json节点
   */
  public static JsonNode write(OpenIntent openIntent) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    // keyword is written only when its c() check passes, so otherwise the node from
    // objectMapper.createObjectNode() gets no keyword key.
    if (openIntent.keyword.isPresent()) {
      result.set("keyword", IntentUtils.writeSlot((Slot) openIntent.keyword.get()));
    }
    return result;
  }

  public OpenIntent() {
  }

  /**
   * As in OnlineDoctor, this returns a new general through an unchecked cast to T, so each call
   * yields a fresh object.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  /**
   * 获取 槽位keyword(关键词)，是否必传参数false.
   */
  public Optional<Slot<String>> getKeyword() {
    return keyword;
  }

  /**
   * 设置 槽位keyword(关键词)，是否必传参数false.
   */
  public OpenIntent setKeyword(Slot<String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }

}
