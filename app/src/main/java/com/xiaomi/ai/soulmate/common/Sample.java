package com.xiaomi.ai.soulmate.common;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 样本类
 * traceId: 样本的唯一id
 * label: 样本的label，可以是多个，如点击、next
 * user: 用户信息
 * item: 商品/主体信息
 * context: 样本的上下文信息
 * ext: 额外信息
 * sortId: 调sort产生的唯一id
 * predTime: 预测产生的时间戳
 * offset: 该样本在list型返回结果中的位置
 */

@Data
public class Sample implements Serializable {
  /**
   * Unique id of the sample; nothing here checks that it is set.
   */
  private String traceId;
  /**
   * A Set, so adding the same label twice keeps only one entry.
   */
  private Set<Label> label;
  private Object user;
  private Object item;
  private Map<String, Object> context;

  private Map<String, Object> ext;

  private String sortId;
  private long predTime;
  private int offset;

  public enum Label {
    CLICK, NEXT, NO_ACTION
  }
}
