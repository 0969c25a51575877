package com.xiaomi.ai.api.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Helpers for the required-value serializers.
 */
public class Utils {
  /**
   * Appends to sb the class of value and the names of its fields that hold null, e.g.
   * " in a.Foo, null fields: [name, payload]", so a missing-required message shows what is unset.
   * A null value appends nothing.
   */
  public static void dumpValue(Object value, StringBuilder sb) {
    if (value == null) {
      return;
    }
    StringBuilder nulls = new StringBuilder();
    for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
          continue;
        }
        try {
          field.setAccessible(true);
          if (field.get(value) == null) {
            nulls.append(nulls.length() == 0 ? "" : ", ").append(field.getName());
          }
        } catch (RuntimeException | IllegalAccessException e) {
          // a field that cannot be read is left out of the list
        }
      }
    }
    sb.append(" in ").append(value.getClass().getName()).append(", null fields: [").append(nulls).append(']');
  }
}
