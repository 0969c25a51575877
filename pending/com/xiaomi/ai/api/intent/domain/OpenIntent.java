package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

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
  public static OpenIntent read(m_2 root, Optional<String> actualEntityGroupName) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // This intent has no required slot and ignores actualEntityGroupName; keyword is set only when
    // root.v passes for it.
    OpenIntent instance = new OpenIntent();
    if (root.v("keyword")) {
      m_2 keywordNode = root.t("keyword");
      Slot<String> keyword = IntentUtils.readSlot(keywordNode, String.class);
      instance.setKeyword(keyword);
    }

    return instance;
  }

  /**
   * write() 函数用于将意图实体对象转化为json节点
   */
  public static m_2 write(OpenIntent openIntent) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    r_2 result = IntentUtils.objectMapper.t();
    // keyword is written only when its c() check passes, so otherwise the node from
    // objectMapper.t() gets no keyword key.
    if (openIntent.keyword.isPresent()) {
      result.Q("keyword", IntentUtils.writeSlot((Slot) openIntent.keyword.get()));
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
  protected T createDefaultEntity() {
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
