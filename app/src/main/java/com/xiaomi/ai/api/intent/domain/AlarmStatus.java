/*
 * Lists the alarm states used by the alarm intent slots and maps each to and from its string name.
 * Lookups by name fall back to the first constant, DEFAULT.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmStatus {

  @JsonEnumDefaultValue
  DEFAULT(0, "DEFAULT"),
  RECENT_SET(1, "RECENT_SET"),
  RECENT_CALL(2, "RECENT_CALL"),
  ON_STATUS(3, "ON_STATUS"),
  OFF_STATUS(4, "OFF_STATUS");

  private int id;
  private String name;

  AlarmStatus(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Linear match on name; an unknown name, or null (equals(null) is false), returns values()[0],
   * which is DEFAULT.
   */
  public static AlarmStatus find(String name) {
    for (AlarmStatus item : values()) {
      if (item.getName().equals(name)) {
        return item;
      }
    }
    if (values().length > 0) {
      return values()[0];
    }

    return null;
  }

  public static AlarmStatus read(String obj) {
    return find(obj);
  }

  public static String write(AlarmStatus entity) {
    return (entity).getName();
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
