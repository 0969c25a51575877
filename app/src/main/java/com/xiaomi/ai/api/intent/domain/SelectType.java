/*
 * Enumerates selection modes, each with an id and a name; find and read look a constant up by
 * exact name and fall back to Once, the first and Jackson-default constant, when nothing matches,
 * while write returns the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum SelectType {

  @JsonEnumDefaultValue
  Once(1, "Once"),
  Always(2, "Always"),
  Index(3, "Index"),
  All(4, "All");

  private int id;

  private String name;

  SelectType(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public static SelectType find(String name) {
    for (SelectType e : values()) {
      if (e.name.equals(name)) {
        return e;
      }
    }
    return values().length > 0 ? values()[0] : null;
  }

  public static SelectType read(String name) {
    return find(name);
  }

  public static String write(SelectType e) {
    return e.getName();
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
} // enum SelectType
