package com.xiaomi.ai.api.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instruction Payload的标注。
 * 支持指定namespace和name。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NamespaceName {

  /**
   * 获取Header的namespace定义。
   *
   * @return 返回namespace定义
   */
  String namespace();

  /**
   * 获取Header的Name定义。
   *
   * @return 返回name定义
   */
  String name();
}
