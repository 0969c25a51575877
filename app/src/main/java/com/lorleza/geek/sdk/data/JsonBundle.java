/*
 * Groups an id and a name with three JSON arrays; equality and hashing use id alone.
 */
package com.lorleza.geek.sdk.data;

import org.json.JSONArray;

public final class JsonBundle {
  public long id;
  public String name;
  public JSONArray tags;
  public JSONArray extras;
  public JSONArray points;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (JsonBundle.class != o.getClass()) {
      return false;
    }
    JsonBundle jsonBundle = (JsonBundle) o;
    if (id == jsonBundle.id) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does.
    return (int) (id ^ id >>> 32);
  }
}
