/*
 * Names three widget sources: cloud pull, cloud push and on-device.
 */
package com.xiaomi.ai.soulmate.common;

public class SoulmateTopicDAO {

  public enum WidgetClassify {
    SOULMATE_SUGGEST_PULL, // 来自云端拉取的卡片
    SOULMATE_SUGGEST_PUSH, // 来自云端推送的卡片
    SOULMATE_SUGGEST_LOCAL, // 来自端侧的卡片
  }

}
