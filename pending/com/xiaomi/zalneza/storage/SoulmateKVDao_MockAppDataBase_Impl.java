package com.xiaomi.zalneza.storage;

import app.localdb.SoulmateKvEntity;

import java.util.Collections;
import java.util.List;

/**
 * Declares no DAO methods of its own.
 */
public final class SoulmateKVDao_MockAppDataBase_Impl extends SoulmateKVDao {

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
