/*
 * Concrete subclass of CommonKVDao that adds only an empty converter list.
 */
package com.xiaomi.zalneza.storage;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonKVDao_Impl extends CommonKVDao {
  // Returns an empty list because no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
